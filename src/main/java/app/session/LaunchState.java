/*
 * Two booleans in the private preferences file lgame_launch, each false until first set. Writes go
 * through apply(), so a read right after a write sees the new value in memory while the disk write
 * finishes in the background.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags kept across launches in the app's preferences. */
public class LaunchState {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("lgame_launch", Context.MODE_PRIVATE);
    }

    public static boolean hasLaunched(Context context) {
        return preferences(context).getBoolean("launched", false);
    }

    public static void setLaunched(Context context, boolean launched) {
        preferences(context).edit().putBoolean("launched", launched).apply();
    }

    public static boolean hasReferrerFetched(Context context) {
        return preferences(context).getBoolean("referrerFetched", false);
    }

    public static void setReferrerFetched(Context context, boolean fetched) {
        preferences(context).edit().putBoolean("referrerFetched", fetched).apply();
    }
}
