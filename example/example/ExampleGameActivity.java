/*
 * Shows the least a game does with the SDK: every lifecycle step is forwarded to the GameSdk
 * singleton, and the activity is itself the SdkCallback, so each result starts the next step. A
 * successful init starts login. A successful login reports a role and then opens the pay page with
 * the same server, role and level. The other callbacks only print.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import app.sdk.bridge.GameSdk;
import app.sdk.callback.SdkCallback;

/** A game's part, and no more: start the SDK, log in, report the role and open the pay page. */
public class ExampleGameActivity extends Activity implements SdkCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameSdk receives onCreate before initSdk, and this activity is handed over as the
        // callback for every later result.
        GameSdk.getInstance().onCreate(this);
        GameSdk.getInstance().initSdk(this, "demo", "site1", this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSdk.getInstance().handleNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSdk.getInstance().onResume(this);
    }

    @Override
    protected void onDestroy() {
        GameSdk.getInstance().onDestroy();
        super.onDestroy();
    }

    public void onInitSuccess() {
        System.out.println("[game] init succeeded");
        // Login starts only from here, so a failed init leaves the game without a login.
        GameSdk.getInstance().login(this);
    }

    public void onInitFailed() {
        System.out.println("[game] init failed");
    }

    public void onLoginSuccess(String passport) {
        System.out.println("[game] logged in as " + passport);
        HashMap<String, String> role = new HashMap<>();
        role.put("isReg", "3");
        role.put("roleId", "r1001");
        role.put("serverCode", "s1");
        role.put("roleLevel", "12");
        GameSdk.getInstance().reportRoleEvent(role);
        HashMap<String, String> pay = new HashMap<>();
        pay.put("serverId", "s1");
        pay.put("roleId", "r1001");
        pay.put("roleLevel", "12");
        pay.put("itemCode", "gem60");
        pay.put("goodsDesc", "60 gems");
        pay.put("param", "order-note");
        GameSdk.getInstance().goToPay(this, pay);
    }

    public void onPaySuccess() {
        System.out.println("[game] pay succeeded");
    }

    public void onPayFailed() {
        System.out.println("[game] pay failed");
    }

    public void onPayCancel() {
        System.out.println("[game] pay cancelled");
    }
}
