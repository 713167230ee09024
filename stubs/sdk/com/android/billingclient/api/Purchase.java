/*
 * Stand-in for the billing client's purchase (see BillingClient): what the store hands back for a
 * bought item.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String obfuscatedAccountId;

    public Purchase(String orderId, String productId, String purchaseToken, String obfuscatedAccountId) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    @Override
    public String toString() {
        return "Purchase " + orderId + " " + productId;
    }
}
