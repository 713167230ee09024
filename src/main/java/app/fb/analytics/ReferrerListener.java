package app.fb.analytics;

/** Hears AdTracker.requestReferrer's answer: the install referrer's details, or why none came. */
public interface ReferrerListener {
    void onReferrerReceived(String referrer, long clickSeconds, long installSeconds, long installServerSeconds, String installVersion, boolean googlePlayInstant);

    void onReferrerError(int error, String message);
}
