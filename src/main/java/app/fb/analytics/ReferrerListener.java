package app.fb.analytics;

/** Hears AdTracker.requestReferrer's answer: the install referrer's details, or why none came. */
public interface ReferrerListener {
    void onReferrerReceived(String serviceProvider, long version, long time, long gst, String number, boolean hasClick);

    void onReferrerError(int error, String message);
}
