package app.sdk.callback;

/** Implemented by the game and handed to GameSdk.initSdk; the SDK reports its results here. */
public interface SdkCallback {
    void onInitSuccess();

    void onInitFailed();

    void onLoginSuccess(String passport);

    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
