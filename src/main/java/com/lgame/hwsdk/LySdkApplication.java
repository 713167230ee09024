package com.lgame.hwsdk;

import android.app.Application;

import java.util.Locale;

public class LySdkApplication extends Application {
    /** The device language, sent with every request to the SDK server. */
    public static String language;

    @Override
    public void onCreate() {
        super.onCreate();
        language = Locale.getDefault().getLanguage();
    }
}
