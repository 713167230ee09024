/*
 * Process-wide singleton that other SDK classes write during start-up and login and read later.
 * Fields are plain, with no locking or validation: each getter returns whatever was last set, or
 * null, 0 or false before that. The app context is the field other code needs first:
 * ServerConfig.getInstance reads its base address through it, and getPackageVersion returns empty
 * without it.
 */
package app.session;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * What the SDK knows of this run: device facts, the game's codes, the server's start-up config and,
 * once the login page hands them back, the account's passport, ck and login time t.
 */
public class SdkSession {
    public static SdkSession instance;

    /**
     * Must be set before ServerConfig.getInstance first runs, since that call reads its base
     * address through this context.
     */
    private Context appContext;
    private int screenWidth;
    private int screenHeight;
    private String macAddress;
    private String androidId;
    private String imei;
    private String deviceInformation;
    private String deviceVersion;
    private String deviceBrand;
    private String deviceModel;
    private String osVersion;
    /** Sent to the server as onid. */
    private String deviceId;
    private String packageName;
    private String gameCode;
    private String siteCode;
    /**
     * Stays null until set, and SdkPanel then sends no server code to customer service.
     */
    private String serverCode;
    private int openFBButton;
    private int excTime;
    private String protoUrl;
    /**
     * Both flags start false in each new process, since nothing here persists them; LaunchState is
     * the store that survives restarts.
     */
    private boolean initialized;
    private boolean loggedIn;
    /**
     * Passport, ck and timestamp are read together by SessionNotifier, so all three must be set
     * before it runs.
     */
    private String passport;
    private String ck;
    private String timestamp;
    /**
     * Both ad ids are overwritten by every AdTracker.getAdId call and may be null here, although
     * that method returns "" for a null Adjust id.
     */
    private String googleId;
    private String adjustId;

    public static SdkSession getInstance() {
        if (null == instance) {
            synchronized (SdkSession.class) {
                if (null == instance) {
                    instance = new SdkSession();
                }
            }
        }
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDeviceInformation(String deviceInformation) {
        this.deviceInformation = deviceInformation;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * No separate field: onid and deviceId are the same value.
     */
    public String getOnid() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The app's version name; empty before start-up has given the app's context. */
    public String getPackageVersion() {
        // Before setAppContext there is no package manager to ask, so the version reads as empty
        // rather than failing.
        if (appContext == null) {
            return "";
        }
        try {
            // Looks up this app's own package with flags 0. versionName comes back as stored,
            // which may be null if the manifest sets none.
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package can't be found under its own name; mapped to empty like
            // the missing-context case.
            return "";
        }
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public int getOpenFBButton() {
        return openFBButton;
    }

    public void setOpenFBButton(int openFBButton) {
        this.openFBButton = openFBButton;
    }

    public int getExcTime() {
        return excTime;
    }

    public void setExcTime(int excTime) {
        this.excTime = excTime;
    }

    public String getProtoUrl() {
        return protoUrl;
    }

    public void setProtoUrl(String protoUrl) {
        this.protoUrl = protoUrl;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    /** The login time t that the login page handed back. */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        // Kept as a string exactly as the login page sent it; no parsing or range check happens
        // here.
        this.timestamp = timestamp;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getAdjustId() {
        return adjustId;
    }

    public void setAdjustId(String adjustId) {
        this.adjustId = adjustId;
    }

    /** A fresh random value for each call, so that no page is served from a cache. */
    public String getRandom() {
        // A version 4 UUID: 36 characters, in hex groups of 8-4-4-4-12 joined by hyphens.
        return UUID.randomUUID().toString();
    }
}
