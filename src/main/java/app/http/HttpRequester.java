package app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.http.callback.StringResponseCallback;
import app.util.LGameLogger;

public class HttpRequester {
    /**
     * Sends a GET of url + params on a new thread, waiting up to timeoutSeconds to connect and to
     * read, and hands the result to callback on the main thread: the body to onSuccess, an HTTP
     * error status or an I/O failure (code -1) to onFailure.
     */
    public static void get(final String url, final String params, final int timeoutSeconds, final StringResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url + params).openConnection();
                    connection.setConnectTimeout(timeoutSeconds * 1000);
                    connection.setReadTimeout(timeoutSeconds * 1000);
                    code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? connection.getResponseMessage() : read(in);
                    connection.disconnect();
                } catch (IOException e) {
                    code = -1;
                    body = String.valueOf(e.getMessage());
                }
                LGameLogger.log("HttpRequester", code + " " + url);
                if (callback == null) {
                    return;
                }
                final boolean ok = code >= 200 && code < 300;
                final int status = code;
                final String result = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(status, result);
                        }
                    }
                });
            }
        }).start();
    }

    /** The same GET, for reports whose answer is not used. */
    public static void send(String url, String params) {
        get(url, params, 10, null);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
