/*
 * Receives HttpRequester.get's outcome on the main thread; code -1 means an I/O failure.
 */
package app.http.callback;

public interface StringResponseCallback {
    void onSuccess(String result);

    void onFailure(int code, String msg);
}
