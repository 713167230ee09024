/*
 * Wraps Adjust and the Play install-referrer client in a lazily created singleton. trackEvent and
 * getAdId both copy Adjust's current Google ad id and Adjust id into SdkSession, so those session
 * fields are only as fresh as the last call of either. requestReferrer answers later, on the
 * client's callback, through the ReferrerListener.
 */
package app.fb.analytics;

import android.content.Context;
import android.os.RemoteException;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;

import app.session.SdkSession;
import app.util.LGameLogger;

/** Ad-attribution events and ids, and the store's install referrer. */
public class AdTracker {
    public static AdTracker instance;

    public static AdTracker getInstance() {
        if (null == instance) {
            synchronized (AdTracker.class) {
                if (null == instance) {
                    instance = new AdTracker();
                }
            }
        }
        return instance;
    }

    public void trackEvent(Context context, String eventToken, double revenue, Map<String, String> params) {
        // Called to refresh SdkSession's ids before the event is sent; its return value is
        // dropped.
        getAdId(context);
        Adjust.trackEvent(eventToken, revenue, params);
    }

    /** The attribution id, empty while there is none; both ad ids are kept in SdkSession too. */
    public String getAdId(Context context) {
        SdkSession.getInstance().setGoogleId(Adjust.getGoogleAdId());
        String adId = Adjust.getAdid();
        SdkSession.getInstance().setAdjustId(adId);
        // SdkSession may hold null, but callers of this method get "" instead.
        return adId == null ? "" : adId;
    }

    /** Asks the store's install-referrer service once; a failed setup goes to onReferrerError. */
    public void requestReferrer(Context context, final ReferrerListener listener) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                    listener.onReferrerError(responseCode, "install referrer setup failed");
                } else {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        listener.onReferrerReceived(details.getInstallReferrer(), details.getReferrerClickTimestampSeconds(),
                                details.getInstallBeginTimestampSeconds(), details.getInstallBeginTimestampServerSeconds(),
                                details.getInstallVersion(), details.getGooglePlayInstantParam());
                    } catch (RemoteException e) {
                        // The setup itself succeeded, so this error carries the OK response code
                        // together with the exception's message.
                        listener.onReferrerError(responseCode, e.getMessage());
                    }
                }
                // Closed after either outcome of a finished setup, so each call makes a single
                // query.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only logged: the listener hears nothing and no reconnect is
                // tried.
                LGameLogger.log("AdTracker", "install referrer service disconnected");
            }
        });
    }
}
