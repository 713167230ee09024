/*
 * Singleton that runs a store purchase and turns the store's answer into SdkCallback results.
 * startPay builds one BillingClient on first use and launches the flow with the product id and the
 * server's order id. The client then calls back into onPurchasesUpdated, which consumes each
 * purchase and reports after each consume.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;

import app.sdk.bridge.GameSdk;
import app.sdk.callback.SdkCallback;
import app.util.LGameLogger;

/**
 * Buys an item through the store's billing client, the SDK server's order id attached to the
 * purchase. A bought item is consumed and then reported to the game as paid; a cancelled purchase
 * as cancelled, anything else as failed.
 */
public class PayManager implements BillingClient.PurchasesUpdatedListener {
    public static PayManager instance;

    private Context context;
    private Activity activity;
    private BillingClient billingClient;

    public static PayManager getInstance() {
        if (null == instance) {
            synchronized (PayManager.class) {
                if (null == instance) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** payData holds productId and the server's cpOrderID, besides price, roleid, serverCode and passport. */
    public void startPay(Activity activity, HashMap<String, String> payData) {
        LGameLogger.log("PayManager", "startPay:" + payData);
        if (billingClient == null) {
            // Built once. The context in use at the first call stays with the client, and a later
            // setContext does not rebuild it.
            billingClient = new BillingClient(context != null ? context : activity, this);
        }
        // The argument wins; the stored activity is used only when the argument is null.
        billingClient.launchBillingFlow(activity != null ? activity : this.activity,
                payData.get("productId"), payData.get("cpOrderID"));
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Read when the result arrives, so it is whatever callback GameSdk holds at that moment.
        final SdkCallback callback = GameSdk.getInstance().getCallback();
        // An OK answer with a null list fails this test and the cancel test, and so ends in
        // onPayFailed.
        if (responseCode == BillingClient.OK && purchases != null) {
            for (final Purchase purchase : purchases) {
                // Consumes run one per purchase, so two purchases in one answer give two pay
                // callbacks, each judged by its own consume result.
                billingClient.consumeAsync(purchase.getPurchaseToken(), new BillingClient.ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(int consumeCode, String purchaseToken) {
                        LGameLogger.log("PayManager", "consumed " + purchase.getObfuscatedAccountId() + ": " + consumeCode);
                        if (consumeCode == BillingClient.OK) {
                            callback.onPaySuccess();
                        } else {
                            callback.onPayFailed();
                        }
                    }
                });
            }
        } else if (responseCode == BillingClient.USER_CANCELED) {
            callback.onPayCancel();
        } else {
            callback.onPayFailed();
        }
    }
}
