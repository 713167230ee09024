/*
 * Reports a login: a token on success, else a code and message.
 */
package app.callback;

public interface LoginCallback {
    void onSuccess(String token);

    void onFailure(int code, String msg);
}
