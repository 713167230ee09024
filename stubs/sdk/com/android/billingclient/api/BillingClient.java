/*
 * Stand-in for the store's billing client, which no registry reachable here serves; only the
 * members that PayManager calls, in a form of its own. No store stands behind it, so every purchase
 * answers purchaseResponse, unpaid (BILLING_UNAVAILABLE) unless test code sets it. A paid purchase
 * gets a generated order id and token, and can be consumed once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    public static int purchaseResponse = BILLING_UNAVAILABLE;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(int responseCode, String purchaseToken);
    }

    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumed = new HashSet<>();

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void launchBillingFlow(Activity activity, String productId, String obfuscatedAccountId) {
        Log.i("BillingClient", "launchBillingFlow " + productId + " for " + obfuscatedAccountId + ": " + purchaseResponse);
        List<Purchase> purchases = null;
        if (purchaseResponse == OK) {
            Purchase purchase = new Purchase("GPA." + UUID.randomUUID(), productId, UUID.randomUUID().toString(), obfuscatedAccountId);
            unconsumed.add(purchase.getPurchaseToken());
            purchases = Collections.singletonList(purchase);
            Log.i("BillingClient", "bought " + purchase);
        }
        listener.onPurchasesUpdated(purchaseResponse, purchases);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int responseCode = unconsumed.remove(purchaseToken) ? OK : ITEM_NOT_OWNED;
        Log.i("BillingClient", "consume " + purchaseToken + ": " + responseCode);
        consumeListener.onConsumeResponse(responseCode, purchaseToken);
    }
}
