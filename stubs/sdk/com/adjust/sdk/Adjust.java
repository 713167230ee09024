/*
 * Stand-in for the ad-attribution SDK, which no registry reachable here serves. It has only the
 * members that AdTracker calls, in a form of its own: each event is logged (tag "Adjust") with what
 * it was handed, and the ad ids are generated once for the running app.
 */
package com.adjust.sdk;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class Adjust {
    private static String adid;
    private static String googleAdId;

    public static void trackEvent(String eventToken, double revenue, Map<String, String> callbackParameters) {
        Log.i("Adjust", "trackEvent " + eventToken + " revenue=" + revenue + " " + callbackParameters);
    }

    public static synchronized String getAdid() {
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
        return adid;
    }

    public static synchronized String getGoogleAdId() {
        if (googleAdId == null) {
            googleAdId = UUID.randomUUID().toString();
        }
        return googleAdId;
    }
}
