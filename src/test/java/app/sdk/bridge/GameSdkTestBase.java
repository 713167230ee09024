/*
 * Shared setup and polling helpers for the SDK tests. Each test resets the SDK singletons in
 * @Before, calls the SDK, lets background work and main-looper posts finish through waitFor and
 * its wrappers, and reads the outcome from told, the started intents, the stub's recorded requests
 * and the Robolectric log.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.AsfgrjegjrLjsdfjewr;
import com.lgame.hwsdk.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ServerConfig;
import app.pay.PayManager;
import app.sdk.callback.SdkCallback;
import app.session.SdkSession;
import sdkserver.SdkServerStub;

/** Starts the stub server, gives each test a fresh SDK and a game activity, and records what the game is told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameSdkTestBase {
    static SdkServerStub server;

    final List<String> told = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Each callback adds one string, e.g. onLoginSuccess("p1") adds "login p1", so tests compare
     * plain lists.
     */
    final SdkCallback game = new SdkCallback() {
        public void onInitSuccess() { told.add("initSuccess"); }
        public void onInitFailed() { told.add("initFailed"); }
        public void onLoginSuccess(String passport) { told.add("login " + passport); }
        public void onPaySuccess() { told.add("paySuccess"); }
        public void onPayFailed() { told.add("payFailed"); }
        public void onPayCancel() { told.add("payCancel"); }
    };
    Activity activity;
    GameSdk sdk;

    static int port() {
        // The stub listens on the port of the server URL held in the app's string resource, so SDK
        // requests reach it.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.oigrjsb_wengjr_qtbwzkre_hvdnalsxc)).getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    @Before
    public void freshSdk() throws Exception {
        if (server == null) {
            server = new SdkServerStub(port());
        }
        // Clearing these singletons keeps session, config and pay state from leaking between
        // tests; the SDK is then taken fresh from getInstance below.
        GameSdk.gameSdkInstance = null;
        SdkSession.instance = null;
        ServerConfig.instance = null;
        PayManager.instance = null;
        // The fake store refuses purchases by default, so a plain pay ends in payFailed unless a
        // test sets another answer.
        BillingClient.purchaseResponse = BillingClient.BILLING_UNAVAILABLE;
        server.requests.clear();
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = GameSdk.getInstance();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked once before idling so an already true condition costs no wait; each pass idles
        // the main looper so posted callbacks run, and sleeps so background threads progress.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    void initSdk(String gameCode) throws InterruptedException {
        sdk.initSdk(activity, gameCode, "site1", game);
        // Returns once the game heard an init result or the server config arrived; the second case
        // covers init stopped at a bind prompt, where the game is told nothing yet.
        waitFor(() -> !told.isEmpty() || SdkSession.getInstance().getProtoUrl() != null);
    }

    /** Logs in as the login page's script does, through its bridge. */
    void logIn(String passport) {
        // about:blank keeps the page off the server; the timestamp and the "ck-" + passport value
        // reappear in later assertions.
        Robolectric.buildActivity(AsfgrjegjrLjsdfjewr.class, new Intent().putExtra("url", "about:blank")).setup().get()
                .loginSuccess("site1", passport, "1700000000", "ck-" + passport);
    }

    Intent nextStarted() {
        // Takes the next intent off Robolectric's queue, or null when none is left, so each call
        // sees a different intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Dialog waitForDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The text a dialog shows in the view, or null when the view is hidden. */
    static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The next page the game's activity opens, once the SDK's background work has opened it. */
    Intent waitForStarted() throws InterruptedException {
        final Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it took off the queue.
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The server's requests whose path starts with the given one. */
    List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        for (String request : new ArrayList<>(server.requests)) {
            if (request.startsWith(path)) {
                found.add(request);
            }
        }
        return found;
    }

    static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message ends in a newline, so a test can match an event logged with nothing
            // after its name.
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
