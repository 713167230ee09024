/*
 * Stand-in for Facebook's callback manager (see AppEventsLogger for why): no Facebook screen runs
 * here, so an activity result is only logged (tag "CallbackManager") and left unhandled.
 */
package com.facebook;

import android.content.Intent;
import android.util.Log;

public class CallbackManager {
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("CallbackManager", "onActivityResult " + requestCode + " " + resultCode + " " + data);
        return false;
    }
}
