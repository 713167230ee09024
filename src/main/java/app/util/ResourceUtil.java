package app.util;

import android.content.Context;

public class ResourceUtil {
    /**
     * Finds a resource of the app's package by its type ("string", "id", "layout", ...) and name;
     * 0 when there is none.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
