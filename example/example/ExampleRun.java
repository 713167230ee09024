/*
 * Plays the example game end to end under Robolectric against a local stub server. Each activity
 * the game starts is printed, and the two known pages are driven as a person would drive them: the
 * login page gets a login carrying the site code from its own URL, and the pay page gets pay().
 * Once five seconds pass with no new page, the main looper runs three more seconds. Then the
 * captured log lines of three tags and every request the stub recorded are printed, and the stub
 * stops even if a step throws.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.AsfgrjegjrLjsdfjewr;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.XsfgrjmSsdkreg;
import com.lgame.hwsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServerStub;

/**
 * Runs ExampleGameActivity under Robolectric against the stub server, playing a person on the
 * SDK's web pages (their scripts call the page's bridge), and prints what the SDK hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.oigrjsb_wengjr_qtbwzkre_hvdnalsxc);
        // The stub listens on the port of the same base address the SDK builds its server URLs
        // from, so the SDK's requests reach it.
        SdkServerStub server = new SdkServerStub(Uri.parse(base).getPort());
        try {
            Activity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
            Intent page;
            while ((page = next(game)) != null) {
                String url = page.getStringExtra("url");
                System.out.println("[sdk] opened " + page.getComponent().getShortClassName() + " " + url);
                if (page.getComponent().getClassName().equals(AsfgrjegjrLjsdfjewr.class.getName())) {
                    String siteCode = Uri.parse(url).getQueryParameter("siteCode");
                    Robolectric.buildActivity(AsfgrjegjrLjsdfjewr.class, page).setup().get()
                            .loginSuccess(siteCode, "guest42", String.valueOf(System.currentTimeMillis() / 1000), "ck42");
                } else if (page.getComponent().getClassName().equals(XsfgrjmSsdkreg.class.getName())) {
                    Robolectric.buildActivity(XsfgrjmSsdkreg.class, page).setup().get().pay();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            for (String tag : new String[] {"Adjust", "AppEventsLogger", "BillingClient"}) {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                    System.out.println("[" + tag + "] " + item.msg);
                }
            }
            for (String request : server.requests) {
                System.out.println("[server] " + request);
            }
        } finally {
            server.stop();
        }
    }

    /** The next SDK page the game opens, waiting up to five seconds for the SDK's requests. */
    private static Intent next(Activity game) throws InterruptedException {
        // 250 rounds of 20 ms give five seconds. Each round first runs posted main-thread work,
        // because HttpRequester delivers its results by posting to the main looper.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(game).getNextStartedActivity();
            if (page != null) {
                return page;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
