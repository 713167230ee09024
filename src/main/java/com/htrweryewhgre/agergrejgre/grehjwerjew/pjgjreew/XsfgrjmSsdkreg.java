package com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew;

import android.webkit.JavascriptInterface;

import app.sdk.bridge.GameSdk;

/** The pay page; its script starts the in-app purchase of the extra "payJson" through pay. */
public class XsfgrjmSsdkreg extends SdkWebActivity {
    @JavascriptInterface
    public void pay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSdk.getInstance().goToPayOrder(getIntent().getStringExtra("payJson"));
                finish();
            }
        });
    }
}
