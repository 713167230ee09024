package app.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.sdk.bridge.GameSdk;
import app.util.LGameLogger;

/**
 * Registered by GameSdk.initSdk for the action named after the game's package. The companion pay
 * package broadcasts its result there as the extra callback=success|failed|cancel, which reaches
 * the game as the pay deep link does.
 */
public class SdkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String result = intent.getStringExtra("callback");
        LGameLogger.log("SdkReceiver", "pay result " + result);
        Uri payResult = new Uri.Builder().appendQueryParameter("callback", result).build();
        GameSdk.getInstance().handleNewIntent(new Intent(Intent.ACTION_VIEW, payResult));
    }
}
