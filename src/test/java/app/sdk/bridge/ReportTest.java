/*
 * Checks the SDK's reporting: role events go to Facebook, Adjust and the server, other named
 * events are renamed, funnel points and login info carry the device id, activity results reach
 * Facebook, and a failed referrer request reports its error.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.fb.analytics.AdTracker;
import app.fb.analytics.ReferrerListener;
import app.session.SdkSession;

public class ReportTest extends GameSdkTestBase {

    /**
     * isReg picks the kind of role event; the other fields are fixed so every report can be
     * compared.
     */
    private HashMap<String, String> role(String isReg) {
        HashMap<String, String> role = new HashMap<>();
        role.put("isReg", isReg);
        role.put("roleId", "r1");
        role.put("serverCode", "s1");
        role.put("roleLevel", "12");
        return role;
    }

    @Test
    public void roleEventsGoToTheAdAndFacebookSdksAndTheServer() throws Exception {
        initSdk("demo");
        logIn("p1");
        // isReg 0 to 3 each give one Facebook event and one Adjust event, four of each.
        for (String isReg : new String[] {"0", "1", "2", "3"}) {
            sdk.reportRoleEvent(role(isReg));
        }
        String facebook = logs("AppEventsLogger");
        assertTrue(facebook.contains("logEvent fb_mobile_level_achieved value=0.0 Bundle[{LEVEL=12}]"));
        assertTrue(facebook.contains("logEvent fb_mobile_achievement_unlocked\n"));
        assertTrue(facebook.contains("logEvent fb_mobile_tutorial_completion\n"));
        assertTrue(facebook.contains("logEvent StartTrial value=0.0 Bundle[{ORDER_ID=r1}]"));
        String ads = logs("Adjust");
        for (String token : new String[] {"yxeebl", "k9q1kb", "sjd4gm", "to8umr"}) {
            // Every Adjust event carries ldhpbens1 as the server code for s1 and the logged-in
            // passport.
            assertTrue(token, ads.contains("trackEvent " + token + " revenue=0.0 {serverCode=ldhpbens1, passport=p1, roleId=r1, roleLevel=12}"));
        }
        assertEquals("ldhpbens1", SdkSession.getInstance().getServerCode());
        // Only two of the four role events are sent to /api/roleLogin, typed create and login.
        waitFor(() -> requests("/api/roleLogin").size() == 2);
        List<String> types = new ArrayList<>();
        for (String report : requests("/api/roleLogin")) {
            Uri url = Uri.parse(report);
            assertEquals("r1 ldhpbens1 p1", url.getQueryParameter("roleid") + " " + url.getQueryParameter("serverCode") + " " + url.getQueryParameter("passport"));
            types.add(url.getQueryParameter("type"));
        }
        assertTrue(types.contains("create") && types.contains("login"));

        // One more event is posted with a delay: absent now, present after three seconds of
        // main-looper time, with the values logIn used.
        assertFalse(logs("Adjust").contains("trackEvent 3z04dl"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logs("Adjust").contains("trackEvent 3z04dl revenue=0.0 {tLogin=1700000000, ckLogin=ck-p1, passportLogin=p1, sitecodeLogin=site1"));
    }

    @Test
    public void otherRoleEventsAreRenamedToTheirTokens() throws Exception {
        initSdk("demo");
        // isReg 4 with an event name: the first two names go out as their tokens, and an unknown
        // name goes out unchanged.
        HashMap<String, String> role = role("4");
        role.put("event", "ip_7retention");
        sdk.reportRoleEvent(role);
        role.put("event", "join_group");
        sdk.reportRoleEvent(role);
        role.put("event", "boss_killed");
        sdk.reportRoleEvent(role);
        String ads = logs("Adjust");
        assertTrue(ads.contains("trackEvent xuluid "));
        assertTrue(ads.contains("trackEvent khv0p1 "));
        assertTrue(ads.contains("trackEvent boss_killed "));
    }

    @Test
    public void funnelPointsAndLoginReportsCarryTheDeviceId() throws Exception {
        initSdk("demo");
        sdk.login(activity);
        waitForStarted();
        // The device id is read after the login page opened, then expected in each event.
        String onid = SdkSession.getInstance().getOnid();
        sdk.reportGamePointA0h("1");
        sdk.reportGamePointS8k("50");
        sdk.reportGamePointFol("5");
        sdk.reportGamePointDq("3");
        // reportLoginInfo takes the game point, site code, passport, timestamp and ck, sent under
        // their Login names.
        sdk.reportLoginInfo("7", "site1", "p1", "1700000000", "ck1");
        String ads = logs("Adjust");
        assertTrue(ads.contains("trackEvent a0h4o1 revenue=0.0 {gamePoint=1, onid=" + onid + "}"));
        assertTrue(ads.contains("trackEvent s8kb9h revenue=0.0 {gamePoint=50, onid=" + onid + "}"));
        assertTrue(ads.contains("trackEvent fol0zb revenue=0.0 {gamePoint=5, onid=" + onid + "}"));
        assertTrue(ads.contains("trackEvent dq7fd3 revenue=0.0 {gamePoint=3, onid=" + onid + "}"));
        // The search starts at that event's log line, so its parameters are not matched in earlier
        // events.
        String loginInfo = ads.substring(ads.indexOf("trackEvent 1ykezy"));
        for (String param : new String[] {"gamePoint=7", "sitecodeLogin=site1", "passportLogin=p1", "tLogin=1700000000", "ckLogin=ck1", "onid=" + onid}) {
            assertTrue(param, loginInfo.contains(param));
        }
    }

    @Test
    public void activityResultsGoToFacebookAndTheReferrerErrorIsHeard() {
        // No init is needed: the result is handed straight to Facebook's CallbackManager with its
        // codes.
        sdk.onActivityResult(64206, -1, null);
        assertTrue(logs("CallbackManager").contains("onActivityResult 64206 -1 null"));

        final List<Integer> errors = new ArrayList<>();
        AdTracker.getInstance().requestReferrer(activity, new ReferrerListener() {
            public void onReferrerReceived(String referrer, long clickSeconds, long installSeconds, long installServerSeconds, String installVersion, boolean googlePlayInstant) {
                errors.add(0);
            }

            public void onReferrerError(int error, String message) {
                errors.add(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // No store is installed under Robolectric, so only onReferrerError is called, once, with
        // code 2.
        assertEquals(List.of(2), errors);
    }
}
