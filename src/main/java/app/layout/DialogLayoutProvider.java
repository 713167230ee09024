/*
 * Singleton that inflates a layout looked up by name at run time, so the host app's resource of
 * that name is the one used.
 */
package app.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.ResourceUtil;

/** Inflates the alert dialog's layout, found by name in the app's resources. */
public class DialogLayoutProvider {
    public static DialogLayoutProvider instance;

    public static DialogLayoutProvider getInstance() {
        if (null == instance) {
            synchronized (DialogLayoutProvider.class) {
                if (null == instance) {
                    instance = new DialogLayoutProvider();
                }
            }
        }
        return instance;
    }

    public View createLayout(Context context, ViewGroup root) {
        // With a non-null root the view is attached and root is returned. An unknown name gives id
        // 0, which inflate rejects with an exception.
        return LayoutInflater.from(context).inflate(
                ResourceUtil.getResourceId(context, "layout", "oigrjsb_wengjr_fupxkcla_zmoetrbwq"), root);
    }
}
