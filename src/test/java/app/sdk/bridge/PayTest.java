/*
 * Checks the pay flows: the in-app order chain against the stub server with the fake store's
 * answers, handing the order to a companion app, the dialog shown when the companion cannot start,
 * server refusals, and pay results coming back by deep link and broadcast.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.lgame.hwsdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class PayTest extends GameSdkTestBase {
    /**
     * An order as the game sends it; param comes back as tokenParams and roleId as roleid in
     * dispatchPay.
     */
    static final String GEM60 = "{\"itemCode\":\"gem60\",\"roleId\":\"r1\",\"param\":\"note\"}";

    private void payAs(String gameCode) throws Exception {
        initSdk(gameCode);
        logIn("p1");
        sdk.onResume(activity);
        // Cleared so only the pay outcome remains in told.
        told.clear();
        sdk.goToPayOrder(GEM60);
    }

    @Test
    public void inAppPayRunsTheOrderChainAndReportsTheStoreResult() throws Exception {
        payAs("demo");
        // With the default BILLING_UNAVAILABLE the store flow ends in payFailed, after the order
        // went to payOrder, payQuery, evteDor and dispatchPay.
        waitFor(() -> told.contains("payFailed"));
        assertTrue(requests("/api/payOrder").get(0).contains("itemCode=gem60"));
        assertTrue(requests("/api/payQuery").get(0).contains("passport=p1"));
        assertTrue(requests("/api/evteDor").get(0).contains("passport=p1"));
        Uri dispatch = Uri.parse(requests("/api/dispatchPay").get(0));
        // The server priced gem60 at 0.99 USD.
        assertEquals("0.99 USD r1 note", dispatch.getQueryParameter("money") + " " + dispatch.getQueryParameter("currency")
                + " " + dispatch.getQueryParameter("roleid") + " " + dispatch.getQueryParameter("tokenParams"));
        // The store was launched for gem60 with an order id starting "demo-".
        assertTrue(logs("BillingClient").contains("launchBillingFlow gem60 for demo-"));

        // A cancelled purchase is followed by a successful one; told is cleared each round, so
        // only the last outcome is left.
        int[] answers = {BillingClient.USER_CANCELED, BillingClient.OK};
        for (int answer : answers) {
            BillingClient.purchaseResponse = answer;
            told.clear();
            sdk.goToPayOrder(GEM60);
            waitFor(() -> !told.isEmpty());
        }
        assertEquals(Arrays.asList("paySuccess"), told);
        // The successful purchase was also consumed.
        assertTrue(logs("BillingClient").contains("consume"));
    }

    @Test
    public void companionPackageGetsTheOrder() throws Exception {
        payAs("companion");
        Intent companion = waitForStarted();
        // For the companion game the order goes to another package's activity instead of the
        // store, with the order id, product, price, role and login as extras.
        assertEquals("com.lgame.paycompanion/.MainTwoActivity", companion.getComponent().flattenToShortString());
        assertTrue(companion.getStringExtra("cpOrderID").startsWith("companion-"));
        assertEquals("gem60 0.99 r1 p1 site1", companion.getStringExtra("productId") + " " + companion.getStringExtra("price") + " "
                + companion.getStringExtra("roleId") + " " + companion.getStringExtra("passport") + " " + companion.getStringExtra("siteCode"));
        // The game is told nothing yet; the result comes back later, as the last test shows.
        assertTrue(told.isEmpty());
    }

    @Test
    public void companionThatCannotStartOffersItsStorePageOrInAppPay() throws Exception {
        // With activity checking on, starting the unresolvable companion activity fails, which
        // brings up the fallback dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        payAs("companion");
        Dialog dialog = waitForDialog();
        assertEquals("Pay in the companion app", text(dialog, R.id.oigrjsb_wengjr_zhyeeeas_vkoaqbkvp));
        assertEquals("Continue", text(dialog, R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf));
        // Turned off again so the store intent can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // This button opens the companion's store page.
        dialog.findViewById(R.id.oigrjsb_wengjr_pvjzmfce_plornvcvx).performClick();
        assertEquals("market://details?id=com.lgame.paycompanion", nextStarted().getDataString());
        // Continue falls back to in-app pay, which with the refusing store ends in payFailed, and
        // closes the dialog.
        dialog.findViewById(R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf).performClick();
        assertEquals(Arrays.asList("payFailed"), told);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void companionOnlyGamesDoNotContinueInApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        payAs("companiononly");
        Dialog dialog = waitForDialog();
        // For a companion-only game, Continue only closes the dialog: no result is told and
        // PayManager never logs startPay.
        dialog.findViewById(R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf).performClick();
        // Idling first lets any posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.isEmpty());
        assertFalse(logs("PayManager").contains("startPay"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serverRefusalsAndMissingPassportEndInAToast() throws Exception {
        initSdk("demo");
        // An unknown item is refused by the server; the toast shows the status code and body.
        sdk.goToPayOrder("{\"itemCode\":\"nosuchitem\"}");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code:404,msg:{\"msg\":\"unknown item nosuchitem\"}"));

        // not logged in: the pay session request has no passport, and its answer no sessionID
        ShadowToast.reset();
        sdk.goToPayOrder(GEM60);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Without a login the pay session answer lacks sessionID; the JSON error surfaces with
        // code 0 and the chain stops before dispatchPay.
        assertEquals("code:0,msg:No value for sessionID", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/api/dispatchPay").isEmpty());
        // Neither failure reaches the game's pay callbacks.
        assertTrue(told.equals(List.of("initSuccess")));
    }

    @Test
    public void payResultsReachTheGameByDeepLinkAndByTheCompanionBroadcast() throws Exception {
        initSdk("demo");
        told.clear();
        // The activity is only built, not set up, so sdk.onCreate can read its intent.
        Activity opened = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://pay?callback=success"))).get();
        // The callback query value picks the result: success, failed and cancel reach the three
        // callbacks, and a link without it tells nothing.
        sdk.onCreate(opened);
        sdk.handleNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://pay?callback=failed")));
        sdk.handleNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://pay?callback=cancel")));
        sdk.handleNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://pay")));
        assertEquals(Arrays.asList("paySuccess", "payFailed", "payCancel"), told);

        told.clear();
        // The broadcast's action is the package name, the one the receiver registered at init
        // listens for.
        Intent broadcast = new Intent(activity.getPackageName()).putExtra("callback", "cancel");
        activity.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("payCancel"), told);
        // After onDestroy the same broadcast is no longer heard.
        sdk.onDestroy();
        activity.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("payCancel"), told);
    }
}
