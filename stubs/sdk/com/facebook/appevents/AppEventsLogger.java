/*
 * Stand-in for Facebook's app-events logger, which Maven Central serves only with dependencies from
 * a registry not reachable here. Only the members that FbAnalytics calls: each event is logged
 * (tag "AppEventsLogger") with what it was handed.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private final String packageName;

    private AppEventsLogger(Context context) {
        packageName = context == null ? null : context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", packageName + " logEvent " + eventName);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsLogger", packageName + " logEvent " + eventName + " value=" + valueToSum + " " + parameters);
    }
}
