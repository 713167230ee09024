/*
 * Sends a bind request to the server's evteDorUrl and reports the result through the caller's
 * LoginCallback. It collects the passport, site code, timestamp, ck, game and package details from
 * SdkSession, plus the language and OS, into a query string for a GET request. On success it reads
 * the sessionID from the JSON reply. The manager keeps no state besides its lazily created shared
 * instance.
 */
package app.evtedor;

import com.lgame.hwsdk.LySdkApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.LoginCallback;
import app.config.ServerConfig;
import app.http.HttpRequester;
import app.util.query.QueryStringBuilder;
import app.http.callback.StringResponseCallback;
import app.session.SdkSession;
import app.util.LGameLogger;

public class EvteDorManager {
   public static EvteDorManager instance;

    /**
     * Creates the shared instance on first use, checking again inside a class-level lock.
     */
    public static EvteDorManager getInstance() {
        if (null == instance) {
            synchronized (EvteDorManager.class) {
                if (null == instance) {
                    instance = new EvteDorManager();
                }
            }
        }

        return instance;
    }

    /**
     * The result arrives only through callback, which gets the sessionID on success or a status
     * code and message on failure.
     */
    public void bindFacebook(final LoginCallback callback) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("passport", SdkSession.getInstance().getPassport());
            map.put("sitecode", SdkSession.getInstance().getSiteCode());
            map.put("t", SdkSession.getInstance().getTimestamp());
            map.put("ck", SdkSession.getInstance().getCk());
            map.put("language", LySdkApplication.language);
            map.put("os", "android");
            map.put("gameCode",SdkSession.getInstance().getGameCode());
            map.put("packageName",SdkSession.getInstance().getPackageName());

            // only the parameter names are logged, the values carry account credentials
            LGameLogger.log("LGameSdk","EvteDor;+"+map.keySet());
            final String queryString = QueryStringBuilder.build(map);
            HttpRequester.get(ServerConfig.getInstance().evteDorUrl + queryString, "", 1000, new StringResponseCallback() {

                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // getString throws JSONException when the body is not JSON or lacks
                        // sessionID, and the catch below reports that as status 0.
                        String sessionId = object.getString("sessionID");
                        callback.onSuccess(sessionId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMessage) {
                    // Errors from HttpRequester pass through with their own status code and
                    // message.
                    callback.onFailure(statusCode, errorMessage);
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or sending the request are reported with status 0, the
            // same code used for a bad reply.
            callback.onFailure(0, e.getMessage());
        }
    }
}
