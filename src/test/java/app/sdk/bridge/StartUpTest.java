/*
 * Checks SDK init against the stub: a plain start stores the server config and tells the game, two
 * bind-prompt answers show a dialog that sends to the store, and an unreachable server, an unknown
 * game or a missing bind prompt ends in initFailed.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.lgame.hwsdk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.sdk.receiver.SdkReceiver;
import app.session.LaunchState;
import app.session.SdkSession;
import sdkserver.SdkServerStub;

public class StartUpTest extends GameSdkTestBase {

    @Test
    public void initWithoutBindPromptStoresTheConfigAndTellsTheGame() throws Exception {
        initSdk("demo");
        assertEquals(Arrays.asList("initSuccess"), told);
        SdkSession session = SdkSession.getInstance();
        assertTrue(session.isInitialized());
        assertEquals(1, session.getOpenFBButton());
        assertEquals(30, session.getExcTime());
        assertTrue(session.getProtoUrl().endsWith("/page/proto?language=en"));
        String init = requests("/api/init").get(0);
        assertTrue(init, init.contains("gameCode=demo") && init.contains("siteCode=site1") && init.contains("packageVersion=1.0"));
        // init registered a receiver for an intent whose action is the package name.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(activity.getPackageName())));
        // An Adjust event is tracked at init.
        assertTrue(logs("Adjust").contains("trackEvent xisbtc"));
        // no store is installed here: the referrer request fails and is asked again next start
        assertFalse(LaunchState.hasReferrerFetched(activity));
    }

    @Test
    public void bindPromptThatSendsToTheStoreOpensItsUrl() throws Exception {
        initSdk("update");
        Dialog dialog = waitForDialog();
        // For "update" the other button is Quit, and this one opens the app's store page; init
        // never completes.
        assertEquals("A new version is out", text(dialog, R.id.oigrjsb_wengjr_zhyeeeas_vkoaqbkvp));
        assertEquals("Quit", text(dialog, R.id.oigrjsb_wengjr_pvjzmfce_plornvcvx));
        dialog.findViewById(R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf).performClick();
        assertEquals("market://details?id=com.lgame.hwsdk", nextStarted().getDataString());
        assertTrue(told.isEmpty());
        assertFalse(SdkSession.getInstance().isInitialized());
    }

    @Test
    public void bindPromptThatCanBePutOffFinishesInitOnItsOtherButton() throws Exception {
        initSdk("notice");
        Dialog dialog = waitForDialog();
        Button later = dialog.findViewById(R.id.oigrjsb_wengjr_pvjzmfce_plornvcvx);
        assertEquals("Later", later.getText().toString());
        // Opening the store does not finish init; only Later does, telling initSuccess and closing
        // the dialog.
        dialog.findViewById(R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf).performClick();
        assertEquals("market://details?id=com.lgame.hwsdk", nextStarted().getDataString());
        assertTrue(told.isEmpty());
        later.performClick();
        assertEquals(Arrays.asList("initSuccess"), told);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initFailsWhenTheServerIsUnreachableOrDoesNotKnowTheGameOrSendsNoBindPrompt() throws Exception {
        // The server is restarted in finally so later tests of the class have one even when init's
        // wait fails.
        server.stop();
        try {
            initSdk("demo");
        } finally {
            server = new SdkServerStub(port());
        }
        assertEquals(Arrays.asList("initFailed"), told);
        told.clear();
        // An unknown game and a server answer with no bind prompt both fail too.
        initSdk("nosuchgame");
        assertEquals(Arrays.asList("initFailed"), told);
        told.clear();
        initSdk("nobind");
        assertEquals(Arrays.asList("initFailed"), told);
    }
}
