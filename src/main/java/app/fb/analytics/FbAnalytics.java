/*
 * Singleton over Facebook's app events and CallbackManager. Each logEvent builds a new
 * AppEventsLogger for the given context, either with a value to sum and parameters or with the
 * name alone. The one CallbackManager lives as long as the singleton, and host activities pass
 * their activity results through onActivityResult so that it can deliver them.
 */
package app.fb.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;

/** Facebook app events, and the activity results that Facebook's screens answer with. */
public class FbAnalytics {
    public static FbAnalytics instance;

    private final CallbackManager callbackManager = new CallbackManager();

    public static FbAnalytics getInstance() {
        if (null == instance) {
            synchronized (FbAnalytics.class) {
                if (null == instance) {
                    instance = new FbAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, double valueToSum, Bundle params) {
        AppEventsLogger.newLogger(context).logEvent(eventName, valueToSum, params);
    }

    public void logEvent(Context context, String eventName) {
        AppEventsLogger.newLogger(context).logEvent(eventName);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
