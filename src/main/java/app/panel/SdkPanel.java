/*
 * Shows a plain dialog with one button per entry of a string array resource found by name, and
 * runs the GameSdk action for the tapped index. Labels come from resources but the actions are
 * fixed by position, so the array's order must match: 0 account management, 1 switch account, 2
 * community, then customer service.
 */
package app.panel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.sdk.bridge.GameSdk;
import app.sdk.callback.SdkCallback;
import app.session.SdkSession;
import app.util.ResourceUtil;

/** The SDK's own menu: account management, switch account, community and customer service. */
public class SdkPanel {
    public static void show(final Activity activity, SdkCallback callback) {
        final Dialog panel = new Dialog(activity);
        LinearLayout entries = new LinearLayout(activity);
        entries.setOrientation(LinearLayout.VERTICAL);
        String[] labels = activity.getResources().getStringArray(
                ResourceUtil.getResourceId(activity, "array", "oigrjsb_wengjr_ybcetmwo_kjpsfuhzd"));
        for (int i = 0; i < labels.length; i++) {
            // Each listener needs its own final copy of the index, because the loop variable can't
            // be captured.
            final int entry = i;
            Button button = new Button(activity);
            button.setText(labels[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.dismiss();
                    open(activity, entry);
                }
            });
            entries.addView(button);
        }
        panel.setContentView(entries);
        panel.show();
    }

    private static void open(Activity activity, int entry) {
        GameSdk gameSdk = GameSdk.getInstance();
        if (entry == 0) {
            gameSdk.openAccountManagement();
        } else if (entry == 1) {
            gameSdk.switchAccount(activity);
        } else if (entry == 2) {
            gameSdk.openCommunity(activity);
        } else {
            HashMap<String, String> roleInfo = new HashMap<>();
            // The server code is added only when the session has one, so the map may be empty.
            if (SdkSession.getInstance().getServerCode() != null) {
                roleInfo.put("serverCode", SdkSession.getInstance().getServerCode());
            }
            gameSdk.openCustomerService(activity, roleInfo);
        }
    }
}
