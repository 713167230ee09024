/*
 * Static helpers for screen and device facts, each read fresh on every call except the device id.
 * Width and height are the current display metrics in pixels, and brand, model and OS release come
 * from Build. The MAC and IMEI lookups turn both a null answer and a runtime exception into an
 * empty string. getDeviceId keeps one generated id per game code.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.util.UUID;

/**
 * Screen and device facts. A fact the system withholds from this app (MAC, IMEI) comes back as
 * an empty string.
 */
public class ScreenUtil {
    /**
     * Returns the window manager service itself, cast from getSystemService.
     */
    public static WindowManager getDisplay(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static int getScreenWidth(Context context) {
        // Pixel sizes of the current configuration, so width and height swap when the screen
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Passed through as the system gives it, with no null check or fallback, unlike the MAC
        // and IMEI.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this call throws SecurityException, a
            // RuntimeException, so the catch returns an empty string.
            String imei = telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * An id made for this device the first time a game code asks, then kept in the app's
     * preferences, so each game on the device keeps its own.
     */
    public static String getDeviceId(Context context, String gameCode) {
        SharedPreferences preferences = context.getSharedPreferences("lgame_device", Context.MODE_PRIVATE);
        // One key per game code: "demo" gives deviceId_demo, and a null game code gives
        // deviceId_null.
        String key = "deviceId_" + gameCode;
        String deviceId = preferences.getString(key, null);
        // Only the first call for a key generates and saves a UUID; later calls, even in new
        // processes, return the saved one.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(key, deviceId).apply();
        }
        return deviceId;
    }

    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
