/*
 * Takes a finished login from the login page's script: it copies the four values into the shared
 * session, marks the session logged in, tells the game's callback the passport and closes the
 * page.
 */
package com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew;

import android.webkit.JavascriptInterface;

import app.sdk.bridge.GameSdk;
import app.session.SdkSession;

/** The login and account page; its script hands a finished login back through loginSuccess. */
public class AsfgrjegjrLjsdfjewr extends SdkWebActivity {
    @JavascriptInterface
    public void loginSuccess(final String siteCode, final String passport, final String t, final String ck) {
        // WebView calls bridge methods off the main thread, so the work is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkSession session = SdkSession.getInstance();
                session.setSiteCode(siteCode);
                session.setPassport(passport);
                session.setTimestamp(t);
                session.setCk(ck);
                session.setLoggedIn(true);
                GameSdk.getInstance().getCallback().onLoginSuccess(passport);
                finish();
            }
        });
    }
}
