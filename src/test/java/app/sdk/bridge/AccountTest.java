/*
 * Drives the SDK's account entry points against the stub server and checks the pages they open:
 * the login page's URL and bridge, switching and binding accounts, the panel's entries, community
 * and customer service, and the pay page. Pages are read from the intents the game activity
 * starts, and a page's script call is made by invoking its bridge object directly.
 */
package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.AsfgrjegjrLjsdfjewr;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.NsdjfrewjWsdfkrek;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.XsfgrjmSsdkreg;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.session.LaunchState;
import app.session.SdkSession;

public class AccountTest extends GameSdkTestBase {

    @Test
    public void loginOpensTheLoginPageWhosePageLogsThePlayerIn() throws Exception {
        initSdk("demo");
        sdk.login(activity);
        Intent page = waitForStarted();
        assertEquals(AsfgrjegjrLjsdfjewr.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("url"));
        // A plain login's URL carries the game code, the session's onid and adjustId, and
        // isSwitch=no.
        assertEquals("/page/login", url.getPath());
        assertEquals("no", url.getQueryParameter("isSwitch"));
        assertEquals("demo", url.getQueryParameter("gameCode"));
        assertEquals(SdkSession.getInstance().getOnid(), url.getQueryParameter("onid"));
        assertEquals(SdkSession.getInstance().getAdjustId(), url.getQueryParameter("adjustId"));
        assertTrue(url.getQueryParameter("googleId").length() > 0);
        // Opening the login page also records the app as launched.
        assertTrue(LaunchState.hasLaunched(activity));

        // The page is built from the very intent the SDK started, so it loads that URL.
        AsfgrjegjrLjsdfjewr loginPage = Robolectric.buildActivity(AsfgrjegjrLjsdfjewr.class, page).setup().get();
        // The object registered as sdkBridge is the activity itself, which is why the cast works;
        // calling loginSuccess on it does what the page's script would.
        assertEquals(url.toString(), shadowOf(loginPage.webView).getLastLoadedUrl());
        ((AsfgrjegjrLjsdfjewr) shadowOf(loginPage.webView).getJavascriptInterface("sdkBridge"))
                .loginSuccess("site2", "p1", "1700000000", "ck1");
        SdkSession session = SdkSession.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("site2 p1 1700000000 ck1", session.getSiteCode() + " " + session.getPassport() + " "
                + session.getTimestamp() + " " + session.getCk());
        // The callback got the passport ("login p1"), and the page finished itself.
        assertTrue(told.contains("login p1"));
        assertTrue(loginPage.isFinishing());
    }

    @Test
    public void loginBeforeInitOpensNoPage() throws Exception {
        // "nosuchgame" is unknown to the stub, so init ends in initFailed and login is then
        // refused with only a log line.
        sdk.initSdk(activity, "nosuchgame", "site1", game);
        waitFor(() -> told.contains("initFailed"));
        sdk.login(activity);
        waitFor(() -> logs("LGameSdk").contains("初始化未完成，不允许登录"));
        assertNull(nextStarted());
    }

    @Test
    public void switchAccountNeedsALoginAndAccountManagementOpensTheBindPage() throws Exception {
        initSdk("demo");
        // Before any login, switching accounts opens nothing.
        sdk.switchAccount(activity);
        assertNull(nextStarted());
        logIn("p1");
        sdk.switchAccount(activity);
        // After a login, switching opens the login page with isSwitch=yes.
        assertEquals("yes", Uri.parse(nextStarted().getStringExtra("url")).getQueryParameter("isSwitch"));
        // Account management's URL has isBind=y and isSwitch=no.
        sdk.openAccountManagement();
        Uri url = Uri.parse(nextStarted().getStringExtra("url"));
        assertEquals("no", url.getQueryParameter("isSwitch"));
        assertEquals("y", url.getQueryParameter("isBind"));
    }

    @Test
    public void panelEntriesRunTheirAccountFunctions() throws Exception {
        initSdk("demo");
        logIn("p1");
        sdk.showSdkPanel(activity);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The panel's entries are the children of the first view under the dialog's content frame.
        ViewGroup entries = (ViewGroup) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
        // Sizing the array by the child count makes the final assertion also pin the number of
        // entries to four.
        String[] opened = new String[entries.getChildCount()];
        for (int i = 0; i < opened.length; i++) {
            // Each click must start a page, or page is null and the test fails here; taking the
            // intent off the queue keeps entries from sharing one.
            entries.getChildAt(i).performClick();
            Intent page = nextStarted();
            opened[i] = page.getComponent().getShortClassName() + " " + Uri.parse(page.getStringExtra("url")).getPath();
        }
        String pages = "com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.";
        // Expected order: two login-page entries, then community, then customer service.
        assertEquals(pages + "AsfgrjegjrLjsdfjewr /page/login," + pages + "AsfgrjegjrLjsdfjewr /page/login,"
                + pages + "NsdjfrewjWsdfkrek /page/community," + pages + "NsdjfrewjWsdfkrek /page/customerService",
                String.join(",", opened));
        // Running an entry also closed the panel.
        assertTrue(!panel.isShowing());
    }

    @Test
    public void communityAndCustomerServiceOpenTheirPages() throws Exception {
        initSdk("demo");
        sdk.openCommunity(activity);
        Intent community = nextStarted();
        assertEquals(NsdjfrewjWsdfkrek.class.getName(), community.getComponent().getClassName());
        // Community needs no login, and its URL has no query.
        assertTrue(community.getStringExtra("url").endsWith("/page/community"));

        HashMap<String, String> role = new HashMap<>();
        role.put("serverCode", "s1");
        role.put("roleId", "r1");
        // Customer service is opened with serverCode s1 and then ldhpbens1; both URLs carry
        // ldhpbens1, so s1 is sent as ldhpbens1.
        sdk.openCustomerService(activity, role);
        role.put("serverCode", "ldhpbens1");
        sdk.openCustomerService(activity, role);
        for (int i = 0; i < 2; i++) {
            Uri url = Uri.parse(nextStarted().getStringExtra("url"));
            assertEquals("/page/customerService", url.getPath());
            assertEquals("ldhpbens1", url.getQueryParameter("serverCode"));
            // The roleId key is sent as the lowercase query name roleid.
            assertEquals("r1", url.getQueryParameter("roleid"));
            assertTrue(url.getQueryParameter("device_information").length() > 1);
        }
    }

    @Test
    public void payPageNeedsALoginAndItsPageStartsTheInAppPay() throws Exception {
        initSdk("demo");
        HashMap<String, String> pay = new HashMap<>();
        pay.put("serverId", "s1");
        pay.put("roleId", "r1");
        pay.put("itemCode", "gem60");
        // Without a login, goToPay only shows a toast and opens no page.
        sdk.goToPay(activity, pay);
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        logIn("p1");
        sdk.goToPay(activity, pay);
        // After login, paying stores ldhpbens1 as the session's server code for s1 and logs an
        // Adjust event with gamePoint 50.
        assertEquals("ldhpbens1", SdkSession.getInstance().getServerCode());
        assertTrue(logs("Adjust").contains("trackEvent s8kb9h revenue=0.0 {gamePoint=50"));
        Intent page = nextStarted();
        assertEquals(XsfgrjmSsdkreg.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("url"));
        // The pay page URL carries the item, the server code, the passport and the timestamp that
        // logIn set.
        assertEquals("gem60 ldhpbens1 p1 1700000000", url.getQueryParameter("itemCode") + " "
                + url.getQueryParameter("serverCode") + " " + url.getQueryParameter("passport") + " " + url.getQueryParameter("t"));
        assertEquals("gem60", new JSONObject(page.getStringExtra("payJson")).getString("itemCode"));

        // Calling pay on the bridge sends the payJson order to /api/payOrder and closes the page.
        XsfgrjmSsdkreg payPage = Robolectric.buildActivity(XsfgrjmSsdkreg.class, page).setup().get();
        ((XsfgrjmSsdkreg) shadowOf(payPage.webView).getJavascriptInterface("sdkBridge")).pay();
        waitFor(() -> requests("/api/payOrder").size() == 1);
        assertTrue(requests("/api/payOrder").get(0).contains("itemCode=gem60"));
        assertTrue(payPage.isFinishing());
    }
}
