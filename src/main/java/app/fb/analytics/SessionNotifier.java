/*
 * Singleton that, on a login, reads the site code, passport, login time and ck from SdkSession at
 * call time and passes them to GameSdk.reportLoginSession. SdkSession must therefore already hold
 * the login page's answer, or nulls are sent.
 */
package app.fb.analytics;

import android.app.Activity;

import app.sdk.bridge.GameSdk;
import app.session.SdkSession;

/** Reports the logged-in account's session once the game's role has logged in. */
public class SessionNotifier {
    public static SessionNotifier instance;

    public static SessionNotifier getInstance() {
        if (null == instance) {
            synchronized (SessionNotifier.class) {
                if (null == instance) {
                    instance = new SessionNotifier();
                }
            }
        }
        return instance;
    }

    public void onLoginSuccess(Activity activity) {
        SdkSession session = SdkSession.getInstance();
        GameSdk.getInstance().reportLoginSession(session.getSiteCode(), session.getPassport(),
                session.getTimestamp(), session.getCk());
    }
}
