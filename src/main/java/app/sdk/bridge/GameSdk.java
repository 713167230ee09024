/*
 * Connects a game to a backend for accounts, payment and analytics through one lazily created
 * shared instance. initSdk must run first. It stores the Activity that later calls use as context,
 * registers a broadcast receiver, fills SdkSession with device details on a worker thread and
 * requests a config whose reply decides, directly or through a dialog, how init is reported.
 * Login, account switching and account management build query URLs from SdkSession and launch
 * AsfgrjegjrLjsdfjewr. Payment either opens XsfgrjmSsdkreg with a pay URL or runs a three-request
 * chain that ends in PayManager or in another installed package. Role milestones and game points
 * go to AdTracker and FbAnalytics, and pay results come back as ACTION_VIEW intents read by
 * onCreate or handleNewIntent.
 */
package app.sdk.bridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;

import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.AsfgrjegjrLjsdfjewr;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.NsdjfrewjWsdfkrek;
import com.htrweryewhgre.agergrejgre.grehjwerjew.pjgjreew.XsfgrjmSsdkreg;
import com.lgame.hwsdk.LySdkApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.fb.analytics.ReferrerListener;

import app.config.ServerConfig;
import app.fb.analytics.AdTracker;
import app.fb.analytics.FbAnalytics;
import app.fb.analytics.SessionNotifier;
import app.evtedor.EvteDorManager;
import app.http.HttpRequester;
import app.http.callback.StringResponseCallback;
import app.callback.LoginCallback;
import app.panel.SdkPanel;
import app.pay.PayManager;
import app.popup.PopUpAlertDialog;
import app.sdk.callback.SdkCallback;
import app.sdk.receiver.SdkReceiver;
import app.session.LaunchState;
import app.session.SdkSession;
import app.util.LGameLogger;
import app.util.ResourceUtil;
import app.util.ScreenUtil;
import app.util.ToastUtil;
import app.util.query.QueryStringBuilder;

/**
 * Holds the few pieces of state every flow shares: the Activity stored as context by initSdk, the
 * Activity from the latest login or account switch, the game's listener and the registered
 * receiver. Everything else a request needs is read from SdkSession when the request is built.
 */
public class GameSdk {
    /**
     * Set by initSdk to the Activity passed in. Every URL launch, toast, dialog and the receiver
     * registration go through it, so methods that use it only work after initSdk, and onDestroy
     * unregisters from this same object.
     */
    public Context context;
    /**
     * Set by login and switchAccount, not by initSdk. PayManager.startPay and the delayed login
     * notification read it, so it holds the Activity from whichever of those calls ran last.
     */
    public Activity activity;

    /**
     * Receives the init result and also the pay results handled by onCreate and handleNewIntent.
     * Each initSdk call replaces it.
     */
    public SdkCallback initCallback;
    /**
     * Stays non-null from registration in initSdk until onDestroy unregisters it. The null check
     * in initSdk keeps a second call from registering a second receiver.
     */
    public SdkReceiver receiver;//广播接收器类

    /**
     * Created lazily by getInstance. Because the field is public, it can also be read or replaced
     * directly.
     */
    public static GameSdk gameSdkInstance = null;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops a thread
     * that was waiting on the lock from creating a second instance after the first thread has
     * finished.
     */
    public static GameSdk getInstance() {
        if (gameSdkInstance == null) {
            //线程安全 第一个获得锁的先进去，之后的就会跳过
            synchronized (GameSdk.class) {
                if (gameSdkInstance == null) {
                    gameSdkInstance = new GameSdk();
                }
            }
        }
        return gameSdkInstance;
    }

    /**
     * The static call* helpers let the anonymous callbacks below reach the enclosing instance
     * through an explicit GameSdk argument. Each one only forwards to the named field or instance
     * method.
     */
    public static SdkCallback callGetInitCallback(GameSdk gameSdk) {
        return gameSdk.initCallback;
    }

    public static Intent callBuildMainIntent(GameSdk gameSdk, String packageName, String className) {
        return gameSdk.buildMainIntent(packageName, className);
    }

    public static void callShowLoginWebView(GameSdk gameSdk, String type, boolean isBind) {
        gameSdk.showLoginWebView(type, isBind);
    }

    public static void callHandleBindPrompt(GameSdk gameSdk, String result) {
        gameSdk.handleBindPrompt(result);
    }

    /**
     * Returns at once. The init result arrives later on callback, either from the HTTP callbacks
     * started on the worker thread or from a dialog button in handleBindPrompt. gameCode and
     * siteCode are stored in SdkSession and sent with the config request, and the Activity becomes
     * context for the rest of the SDK.
     */
    public void initSdk(Activity activity, final String gameCode, final String siteCode, final SdkCallback callback){
        LGameLogger.log("LGameSdk", "进入初始化");
        if(ServerConfig.testMode){
            ToastUtil.showToast(activity, "当前是测试环境 ，只对测试人员使用");
        }
        this.context=activity;
        this.initCallback = callback;
        //注册接收器
        if (receiver==null){
            receiver = new SdkReceiver();
            // The filter's single action is the app's package name, so the receiver gets only
            // broadcasts whose action equals that exact string.
            IntentFilter intentFilter = new IntentFilter(this.context.getPackageName());
            // From Android 14 (UPSIDE_DOWN_CAKE), a receiver registered at run time must state
            // whether other apps may send to it, and this one is registered as exported. Older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                this.context.registerReceiver(receiver,intentFilter);
            }
        }
        //调用配置接口，后端会根据传递的游戏编码和站点编码等，返回安卓一些配置参数
        //获取设备信息，同时单开线程，调用配置接口，并处理返回值
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The device lookups run here, off the caller's thread. The SdkSession fields are
                // set before the request parameters below read gameCode, siteCode and packageName
                // back from the session.
                SdkSession sdkSession=SdkSession.getInstance();
                //获取屏幕大小信息
                Display display=ScreenUtil.getDisplay(context).getDefaultDisplay();
                sdkSession.setAppContext(context.getApplicationContext());
                sdkSession.setScreenWidth(display.getWidth());
                sdkSession.setScreenHeight(display.getHeight());
                sdkSession.setMacAddress(ScreenUtil.getMacAddress(context));
                sdkSession.setAndroidId(ScreenUtil.getAndroidId(context));
                String deviceBrand= Build.BRAND;
                String model=Build.MODEL;
                // Stored as brand and model joined by one space. For example, brand A and model B
                // give "A B". openCustomerService builds the same string again for its own
                // request.
                sdkSession.setDeviceInformation(deviceBrand + ' ' + model);
                sdkSession.setDeviceVersion(Build.VERSION.RELEASE);
                sdkSession.setImei(ScreenUtil.getImei(context));
                sdkSession.setPackageName(context.getPackageName());
                sdkSession.setGameCode(gameCode);
                sdkSession.setSiteCode(siteCode);
                try {
                    //初始化请求参数
                    Map<String, Object> requestParams = new HashMap<>();
                    requestParams.put("gameCode", SdkSession.getInstance().getGameCode());
                    requestParams.put("siteCode", SdkSession.getInstance().getSiteCode());
                    requestParams.put("packageName", SdkSession.getInstance().getPackageName());
                    // packageVersion is read from SdkSession but is not set in this method, so it
                    // holds whatever value was stored there earlier.
                    requestParams.put("packageVersion", SdkSession.getInstance().getPackageVersion());
                    requestParams.put("os", "android");
                    requestParams.put("language", LySdkApplication.language);
                    //调用初始化接口
                    HttpRequester.get(ServerConfig.getInstance().initUrl, QueryStringBuilder.build(requestParams), 1000, new StringResponseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            //设置值
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt and optString give 0 or an empty string for missing keys,
                                // so an incomplete reply still reaches the bind prompt with
                                // defaults.
                                SdkSession.getInstance().setOpenFBButton(jsonObject.optInt("openFBButton"));
                                SdkSession.getInstance().setExcTime(jsonObject.optInt("excTime"));
                                SdkSession.getInstance().setProtoUrl(jsonObject.optString("protoUrl"));
                            } catch (JSONException e) {
                                // A body that is not JSON only prints a trace here.
                                // handleBindPrompt then fails on the same body and calls
                                // onInitFailed, so a bad reply still ends in a failure callback.
                                e.printStackTrace();
                            }
                            //处理isBData弹窗
                            callHandleBindPrompt(GameSdk.this, result);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            System.out.println(msg);
                            // A failed request still reports success when SdkSession already
                            // counts as initialized, for example on a repeat initSdk after an
                            // earlier success. On a first run it reports failure.
                            if(SdkSession.getInstance().isInitialized()){
                                //调用回调
                                callback.onInitSuccess();
                                LGameLogger.log("LGameSdk", "初始化完成");
                            }else{
                                callback.onInitFailed();
                                LGameLogger.log("LGameSdk", "初始化失败");
                            }
                        }
                    });

                }catch (Exception e){
                    // Catches exceptions raised while collecting the parameters or starting the
                    // request. The callback is then invoked on this worker thread, not on the main
                    // thread.
                    callback.onInitFailed();
                    LGameLogger.log("LGameSdk", "初始化失败");
                }
            }

        }).start();

        //未获取过安装来源时请求一次
            if (!LaunchState.hasReferrerFetched(this.context)) {
            // The referrer is requested until one is received. Only onReferrerReceived sets the
            // flag, so an error leaves it unset and the next initSdk asks again. The request runs
            // alongside the config thread, not after it.
            AdTracker.getInstance().requestReferrer(this.context, new ReferrerListener() {
                @Override
                public void onReferrerReceived(String referrer, long clickSeconds, long installSeconds, long installServerSeconds, String installVersion, boolean googlePlayInstant) {
                    LaunchState.setReferrerFetched(context, true);
                }
                @Override
                public void onReferrerError(int error, String message) {

                }
            });
        }
        // Sends the xisbtc event with zero value and an empty map on every initSdk call,
        // regardless of the config outcome.
        HashMap<String, String> paramsBtc = new HashMap<>();
        AdTracker.getInstance().trackEvent(this.context, "xisbtc", 0.0, paramsBtc);

    }

    /**
     * Passes the init listener stored by the last initSdk; it is null if initSdk has not run yet.
     */
    public void showSdkPanel(Activity activity) {
        SdkPanel.show(activity, this.initCallback);
    }
    /**
     * Opens NsdjfrewjWsdfkrek with the configured community URL as the "url" extra. No query
     * parameters are appended, unlike the customer-service URL.
     */
    public void openCommunity(Activity activity){

        String communityurl = ServerConfig.getInstance().communityUrl;
        LGameLogger.log("LGameSdk", "goOpenCommunity:"+communityurl);
        Intent intent=new Intent(activity, NsdjfrewjWsdfkrek.class);
        Bundle bundle=new Bundle();
        bundle.putString("url", communityurl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * roleInfo must be non-null. Missing serverCode or roleId entries become empty strings before
     * the prefix step.
     */
    public void openCustomerService(Activity activity, HashMap<String, String> roleInfo){
        LGameLogger.log("LGameSdk","调用客诉链接");
        String serverId="";
        if (roleInfo.containsKey("serverCode")) {
            serverId = roleInfo.get("serverCode");
        }else {
            serverId="";
        }
        // Server codes are normalised to carry the ldhpben prefix: "12" becomes "ldhpben12",
        // "ldhpben12" stays as it is, and an empty code becomes "ldhpben". The test is contains
        // rather than startsWith, so a code holding the text anywhere is left unchanged.
        // reportRoleEvent and goToPay apply the same rule.
        if (!serverId.contains("ldhpben")) {
            LGameLogger.log("LGameSdk","游戏方传过来的serverCode：" + serverId);
            serverId = "ldhpben" + serverId;
            LGameLogger.log("LGameSdk","处理后的serverCode：" + serverId);
        }
        String roleId="";
        if (roleInfo.containsKey("roleId")) {
            roleId = roleInfo.get("roleId");
        }else {
            roleId="";
        }
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("gameCode", SdkSession.getInstance().getGameCode());
        requestParams.put("serverCode", serverId);
        requestParams.put("passport", SdkSession.getInstance().getPassport());
        requestParams.put("roleid", roleId);
        requestParams.put("packageName", SdkSession.getInstance().getPackageName());
        requestParams.put("os", "android");
        requestParams.put("language", LySdkApplication.language);
        String deviceBrand= Build.BRAND;
        String model=Build.MODEL;
        requestParams.put("device_information", deviceBrand + ' ' + model);
        requestParams.put("device_version", Build.VERSION.RELEASE);

        String customerserviceUrl = ServerConfig.getInstance().customerServiceUrl;
        // The base URL from ServerConfig and the built query string are joined by plain
        // concatenation, the same pattern every URL in this class uses.
        customerserviceUrl=customerserviceUrl+QueryStringBuilder.build(requestParams);
        LGameLogger.log("LGameSdk", "goOpenCs:"+customerserviceUrl);
        Intent intent=new Intent(activity, NsdjfrewjWsdfkrek.class);
        Bundle bundle=new Bundle();
        bundle.putString("url", customerserviceUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * payDetailInfo is serialised to JSON before anything else. That one string supplies the URL
     * fields and is also passed unchanged as the payJson extra.
     */
    public void goToPay(Activity activity,HashMap<String, String> payDetailInfo){
        LGameLogger.log("LGameSdk", "goToPay:"+payDetailInfo.toString());
        String payDetailinfostr = new JSONObject(payDetailInfo).toString();
        //如果没登录，直接返回
        if (!SdkSession.getInstance().isLoggedIn()) {
            // The message is looked up by resource name at run time through ResourceUtil, so a
            // string resource with that name must exist in the host app.
            ToastUtil.showToast(activity,this.context.getResources().getString(ResourceUtil.getResourceId(this.context,"string","oigrjsb_wengjr_msvmodfr_tackccybz")));
            return;
        }
        // Only a present, non-empty serverId updates SdkSession. Otherwise the pay URL uses the
        // server code stored earlier, for example by a role-login report (isReg "3").
        if(payDetailInfo.containsKey("serverId")){
            String serverid = payDetailInfo.get("serverId");
            if (!TextUtils.isEmpty(serverid)) {
                if (!serverid.contains("ldhpben")) {
                    LGameLogger.log("LGameSdk","游戏方传过来的serverId：" + serverid);
                    serverid = "ldhpben" + serverid;
                    LGameLogger.log("LGameSdk","处理后的serverId：" + serverid);
                }
                SdkSession.getInstance().setServerCode(serverid);
            }
        }
        // Reports game point 50 before the URL is built, so the event fires for every logged-in
        // pay attempt even if a later step fails.
        reportGamePointS8k("50");
        try {
            JSONObject jsonObjectPayDetail = new JSONObject(payDetailinfostr);

            Map<String, Object> requestParamspay = new HashMap<>();
            requestParamspay.put("gameCode", SdkSession.getInstance().getGameCode());
            // opt returns null for a missing key instead of throwing, so absent fields such as
            // roleLevel do not stop the request.
            requestParamspay.put("roleLevel",jsonObjectPayDetail.opt("roleLevel"));
            requestParamspay.put("roleid", jsonObjectPayDetail.opt("roleId"));
            requestParamspay.put("desc", jsonObjectPayDetail.opt("goodsDesc"));
            requestParamspay.put("itemCode", jsonObjectPayDetail.opt("itemCode"));
            requestParamspay.put("serverCode", SdkSession.getInstance().getServerCode());
            requestParamspay.put("passport", SdkSession.getInstance().getPassport());
            requestParamspay.put("ck", SdkSession.getInstance().getCk());
            requestParamspay.put("t", SdkSession.getInstance().getTimestamp());
            requestParamspay.put("siteCode", SdkSession.getInstance().getSiteCode());
            requestParamspay.put("language", LySdkApplication.language);
            // The device id is derived with the game code, the same way showLoginWebView and
            // dispatchPayRequest derive it.
            requestParamspay.put("DeviceID", ScreenUtil.getDeviceId(this.context, SdkSession.getInstance().getGameCode()));
            requestParamspay.put("packageName", SdkSession.getInstance().getPackageName());
            requestParamspay.put("packageVersion",SdkSession.getInstance().getPackageVersion());
            requestParamspay.put("os", "android");
            // The game's "param" entry travels to the server under the name tokenParams.
            requestParamspay.put("tokenParams", jsonObjectPayDetail.opt("param"));
            String payurl = ServerConfig.getInstance().payUrl;
            payurl = payurl + QueryStringBuilder.build(requestParamspay);
            LGameLogger.log("LGameSdk", "goToPayUrl:" + payurl);

            // XsfgrjmSsdkreg receives both the finished pay URL and the original JSON string as
            // extras.
            Intent intent = new Intent(activity, XsfgrjmSsdkreg.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", payurl);
            bundle.putString("payJson", payDetailinfostr);
            intent.putExtras(bundle);
            activity.startActivity(intent);

        }catch (JSONException e) {
            // The string was produced by JSONObject itself, so parsing it again is expected to
            // succeed. If it does fail, the error is logged and rethrown unchecked to the caller.
            LGameLogger.log("LGameSdk", "goToPay错误" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the four login values plus the session onid as the 3z04dl event. Any exception,
     * including one from AdTracker, is caught here and does not reach the caller.
     */
    public void reportLoginSession(String sitecodeLogin,String passportLogin,String tLogin,String ckLogin){
        try {
            HashMap params = new HashMap();
            params.put("sitecodeLogin",sitecodeLogin);
            params.put("passportLogin",passportLogin);
            params.put("tLogin",tLogin);
            params.put("ckLogin",ckLogin);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "3z04dl", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * The activity is stored and point 5 is reported before the state check, so both happen even
     * when switching is refused.
     */
    public void switchAccount(Activity activity){
        LGameLogger.log("LGameSdk", "游戏调用切换账号");
        this.activity = activity;
        reportGamePointFol("5");
        //初始化完成且已登录才能切换账号
        if(SdkSession.getInstance().isInitialized()&&SdkSession.getInstance().isLoggedIn()){
            // The "yes" becomes isSwitch on the login URL, while login and account management send
            // "no".
            showLoginWebView("yes",false);
        }else{
            LGameLogger.log("LGameSdk", "初始化或登录未完成，不允许切换账号");
        }
    }

    /**
     * Carries the same fields as reportLoginSession plus the caller's gamePoint, sent as the
     * 1ykezy event. Exceptions are dropped.
     */
    public void reportLoginInfo(String gamepoint, String sitecodeLogin,String passportLogin,String tLogin,String ckLogin){
        try {
            HashMap params = new HashMap();
            params.put("gamePoint",gamepoint);
            params.put("sitecodeLogin",sitecodeLogin);
            params.put("passportLogin",passportLogin);
            params.put("tLogin",tLogin);
            params.put("ckLogin",ckLogin);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "1ykezy", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike switchAccount, this checks neither initialization nor login and does not set
     * activity. It sends isSwitch "no" with isBind "y", and it still needs the context stored by
     * initSdk.
     */
    public void openAccountManagement(){
        LGameLogger.log("LGameSdk", "进入账号管理");
        reportGamePointDq("3");
        showLoginWebView("no",true);
    }

    /**
     * Dispatches on roleInfo's isReg: "0" level reached, "1" role created, "2" tutorial done, "3"
     * role login, "4" named event. The checks are separate ifs on one value, so at most one branch
     * runs. isReg is read without a null check, so roleInfo must carry it; any other value reports
     * nothing.
     */
    public void reportRoleEvent(HashMap<String, String> roleInfo) {
        String isReg = roleInfo.get("isReg");
        String passport = SdkSession.getInstance().getPassport();
        // Collects roleId, serverCode, passport, roleLevel and price. Optional keys are added only
        // when present, and this same map goes with every AdTracker event in this method.
        HashMap params = new HashMap();
        if(roleInfo.containsKey("roleId")){
            String roleId = roleInfo.get("roleId");
            params.put("roleId", roleId);
        }
        String serverId="";
        if(roleInfo.containsKey("serverCode")){
            serverId = roleInfo.get("serverCode");
        }else{
            serverId="";
        }
        if (!serverId.contains("ldhpben")) {
            LGameLogger.log("LGameSdk","游戏方传过来的serverCode：" + serverId);
            serverId = "ldhpben" + serverId;
            LGameLogger.log("LGameSdk","处理后的serverCode：" + serverId);
        }
        params.put("serverCode", serverId);
        params.put("passport", passport);
        if(roleInfo.containsKey("roleLevel")){
            String roleLevel = roleInfo.get("roleLevel");
            params.put("roleLevel", roleLevel);
        }
        if(roleInfo.containsKey("price")){
            String price = roleInfo.get("price");
            params.put("price", price);
        }
        if (isReg.equals("0")) {
            LGameLogger.log("LGameSdk", "升级上报：" + roleInfo.toString());
            //facebook角色等级达到
            Bundle facebookEventLevel = new Bundle();
            // The level is read from params, so it is null when roleInfo had no roleLevel.
            facebookEventLevel.putString("LEVEL", (String) params.get("roleLevel"));
            FbAnalytics.getInstance().logEvent(getInstance().context, "fb_mobile_level_achieved", 0.0, facebookEventLevel);

            //上报等级达到
            AdTracker.getInstance().trackEvent(this.context, "yxeebl", 0, params);
        }
        if (isReg.equals("1")) {
            LGameLogger.log("LGameSdk", "创角上报：" + roleInfo.toString());
            //facebook创建角色
            FbAnalytics.getInstance().logEvent(getInstance().context, "fb_mobile_achievement_unlocked");
            //上报创建角色
            AdTracker.getInstance().trackEvent(this.context, "k9q1kb", 0, params);
            //上报角色接口
            reportRoleAndLogin(roleInfo, serverId,"create");
        }
        if (isReg.equals("2")) {
            LGameLogger.log("LGameSdk", "新手上报：" + roleInfo.toString());
            //facebook完成新手引导
            FbAnalytics.getInstance().logEvent(getInstance().context, "fb_mobile_tutorial_completion");
            //上报完成新手引导
            AdTracker.getInstance().trackEvent(this.context, "sjd4gm", 0, params);
        }
        // Role login is the branch with effects beyond reporting. It records the prefixed server
        // code that payment reads later, gives PayManager the current context and activity, and
        // schedules SessionNotifier after a delay.
        if (isReg.equals("3")) {
            LGameLogger.log("LGameSdk", "角色登录上报：" + roleInfo.toString());
            //记录当前角色的serverCode
            SdkSession.getInstance().setServerCode(serverId);
            //facebook开始试玩
            Bundle facebookEventLogin = new Bundle();
            facebookEventLogin.putString("ORDER_ID", (String) params.get("roleId"));
            FbAnalytics.getInstance().logEvent(getInstance().context, "StartTrial", 0.0, facebookEventLogin);
            //上报登录
            AdTracker.getInstance().trackEvent(this.context, "to8umr", 0, params);
            //上报角色登录接口log
            reportRoleAndLogin(roleInfo, serverId,"login");

            // PayManager gets the activity as it is now; onResume updates it again later.
            PayManager.getInstance().setContext(this.context);
            PayManager.getInstance().setActivity(getInstance().activity);

            //登录3秒后进行callback上报
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread 3000 ms later and reads the activity field at that
                    // moment. A login or switchAccount call in between therefore changes which
                    // Activity is passed.
                    SessionNotifier.getInstance().onLoginSuccess(activity);
                }
            }, 3000);
        }
        if (isReg.equals("4")) {
            LGameLogger.log("LGameSdk", "其他上报：" + roleInfo.toString());
            // A type "4" report without an event key sends nothing.
            if(roleInfo.containsKey("event")) {
                LGameLogger.log("LGameSdk", "有event值的上报：" + params.toString());
                String event = roleInfo.get("event");
                // The ifs rename known event names to AdTracker tokens one at a time. No token
                // equals any name tested after it, so at most one rename applies. For example,
                // ip_1retention becomes jur8xq, and an unlisted name such as level_up is sent
                // unchanged.
                if(event.equals("ip_firstpay")){
                    event="x5xtp1";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_1retention")){
                    event = "jur8xq";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_3retention")){
                    event = "obl56l";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_7retention")){
                    event = "xuluid";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_15retention")){
                    event = "mm3p83";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_30retention")){
                    event = "bns7z9";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_8min")){
                    event = "rlp6tk";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_10min")){
                    event = "aod01l";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_20min")){
                    event = "bfk7ar";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_30min")){
                    event = "gqecp2";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_5min")){
                    event = "oty5bi";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_60min")){
                    event = "p6m2bf";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_120min")){
                    event = "72i0tr";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_cdn0")){
                    event = "ixmffj";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("ip_cdn100")){
                    event = "iwjk3t";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("game_share")){
                    event = "1r583u";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("create_group")){
                    event = "6mwu04";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                if(event.equals("join_group")){
                    event = "khv0p1";
                    LGameLogger.log("LGameSdk", "event值改为：" + event);
                }
                // Unlike the other types, this sends the event name itself, renamed or not, as the
                // AdTracker event with the shared params map.
                AdTracker.getInstance().trackEvent(this.context, event, 0, params);
            }
        }
    }

    /**
     * The four reportGamePoint methods differ only in their event token. Inside this class, login
     * passes "1" here, goToPay passes "50", switchAccount "5" and openAccountManagement "3".
     * Exceptions are swallowed in each.
     */
    public void reportGamePointA0h(String gamepoint){
        try {
            HashMap params = new HashMap();
            params.put("gamePoint",gamepoint);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "a0h4o1", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * Called with "50" from goToPay.
     */
    public void reportGamePointS8k(String gamepoint){
        try {
            HashMap params = new HashMap();
            params.put("gamePoint",gamepoint);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "s8kb9h", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * Called with "5" from switchAccount.
     */
    public void reportGamePointFol(String gamepoint){
        try {
            HashMap params = new HashMap();
            params.put("gamePoint",gamepoint);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "fol0zb", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * Called with "3" from openAccountManagement.
     */
    public void reportGamePointDq(String gamepoint){
        try {
            HashMap params = new HashMap();
            params.put("gamePoint",gamepoint);
            params.put("onid",SdkSession.getInstance().getOnid());
            AdTracker.getInstance().trackEvent(this.context, "dq7fd3", 0, params);
        } catch (Exception e) {
        }
    }

    /**
     * Works in two stages. A worker thread may wait and then fills device fields; then a post to
     * the main looper opens the login page if init has succeeded. The call itself returns at once.
     */
    public void login(Activity activity){
        LGameLogger.log("LGameSdk", "游戏调用登录");
        reportGamePointA0h("1");
        this.activity = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //判断是否是首次进入游戏.
                if (LaunchState.hasLaunched(activity)) {
                    LGameLogger.log("LGameSdk", "不是首次进入");
                } else {
                    //如果adid好了，则直接继续，没好则延迟4.5秒继续
                    LGameLogger.log("LGameSdk", "首次进入");
                    // Only the first launch can wait. If AdTracker has no ad id yet, the thread
                    // sleeps 4500 ms once without checking again. It then marks the app launched,
                    // so later logins skip the wait even if the id never arrived.
                    if(TextUtils.isEmpty(AdTracker.getInstance().getAdId(context))) {
                        try {
                            LGameLogger.log("LGameSdk", "adid未获取到，进入延迟4.5秒");
                            Thread.sleep(4500); // 延迟4.5秒
                        } catch (InterruptedException e) {
                            // An interrupt only ends the wait early; the launch flag is still set
                            // and login continues.
                            e.printStackTrace();
                        }
                    }else{
                        LGameLogger.log("LGameSdk", "adid已获取到，延迟0秒");
                    }
                    LGameLogger.log("LGameSdk", "将首次进入改为非首次进入");
                    //记录此次登录非第一次进入
                    LaunchState.setLaunched(activity, true);
                }

                // The device id is derived with the game code, so it depends on initSdk having
                // stored gameCode first.
                SdkSession.getInstance().setDeviceId(ScreenUtil.getDeviceId(activity, SdkSession.getInstance().getGameCode()));
                SdkSession.getInstance().setDeviceModel(ScreenUtil.getDeviceModel(activity));
                SdkSession.getInstance().setOsVersion(ScreenUtil.getOsVersion(activity));
                SdkSession.getInstance().setDeviceBrand(ScreenUtil.getDeviceBrand(activity));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //是否初始化且初始化成功，才能调用登录
                        if(SdkSession.getInstance().isInitialized()){
                            // When init has not finished, for example while the config request is
                            // still pending, login is refused with only a log line and the game
                            // gets no callback.
                            callShowLoginWebView(GameSdk.this, "no", false);
                        }else{
                            LGameLogger.log("LGameSdk", "初始化未完成，不允许登录");
                        }
                    }
                });

            }

        }).start();
    }

    /**
     * type is "create" or "login" from reportRoleEvent, and serverCode arrives already prefixed. A
     * missing roleId is sent as an empty string rather than left out.
     */
    public void reportRoleAndLogin(HashMap<String, String> roleInfo, String serverCode, String type){
        try {
            LGameLogger.log("LGameSdk", "goRoleAndLogin上报：" + type);
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("type", type);
            requestParams.put("os", "android");
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("gameCode", SdkSession.getInstance().getGameCode());
            requestParams.put("packageName", SdkSession.getInstance().getPackageName());
            if(roleInfo.containsKey("roleId")){
                String roleId = roleInfo.get("roleId");
                requestParams.put("roleid", roleId);
            }else{
                requestParams.put("roleid", "");
            }
            requestParams.put("serverCode", serverCode);
            requestParams.put("onid", SdkSession.getInstance().getOnid());
            requestParams.put("passport", SdkSession.getInstance().getPassport());
            String roleloginurl = ServerConfig.getInstance().roleLoginUrl;
            roleloginurl = roleloginurl + QueryStringBuilder.build(requestParams);
            LGameLogger.log("LGameSdk", "goRoleAndLogin:" + roleloginurl);
            // Sends the URL with an empty second argument; the result is not used, and errors are
            // only logged.
            HttpRequester.send(roleloginurl, "");
        }catch (Exception e){
            LGameLogger.log("LGameSdk", "goRoleAndLogin错误" + e.getMessage());
        }
    }

    /**
     * Needs initSdk first for context, gameCode and siteCode. onid here is the device id computed
     * from gameCode, not the SdkSession onid that the analytics reports send. isBind is added only
     * when true, so otherwise the parameter is absent rather than "n".
     */
    public final void showLoginWebView(String type, boolean isBind){
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("gameCode", SdkSession.getInstance().getGameCode());
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("os", "android");
            requestParams.put("packageName", SdkSession.getInstance().getPackageName());
            requestParams.put("siteCode", SdkSession.getInstance().getSiteCode());
            requestParams.put("packageVersion", SdkSession.getInstance().getPackageVersion());
            requestParams.put("onid", ScreenUtil.getDeviceId(this.context, SdkSession.getInstance().getGameCode()));
            requestParams.put("isSwitch", type);
            requestParams.put("isIPGame", "y");
            if(isBind){
                requestParams.put("isBind", "y");
            }

            // googleId, adjustId and random are read from SdkSession as stored there earlier; this
            // method does not produce them.
            requestParams.put("googleId", SdkSession.getInstance().getGoogleId());
            requestParams.put("adjustId", SdkSession.getInstance().getAdjustId());
            requestParams.put("random", SdkSession.getInstance().getRandom());
            String loginWebUrl = ServerConfig.getInstance().getLoginWebUrl();
            loginWebUrl = loginWebUrl + QueryStringBuilder.build(requestParams);
            LGameLogger.log("LGameSdk", "登录url：" + loginWebUrl);
            // Started from context, which is the Activity given to initSdk, so no new-task flag is
            // set.
            Intent intent=new Intent(this.context, AsfgrjegjrLjsdfjewr.class);
            Bundle bundle=new Bundle();
            bundle.putString("url", loginWebUrl);
            intent.putExtras(bundle);
            this.context.startActivity(intent);
    }

    /**
     * Decides how init ends from the config reply. isBData must exist, because getJSONObject
     * throws on a missing key and that path reports failure. With isB false, init succeeds at
     * once; with isB true, a dialog is built and any init report waits for a button.
     */
    public final void handleBindPrompt(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject isBData = jsonObject.getJSONObject("isBData");
            if(isBData.optBoolean("isB")){
                PopUpAlertDialog.Builder dialog;
                // With isGoTo set, neither button reports init. The negative button ends the
                // process with System.exit(0), and the positive one only opens the server's url.
                if(isBData.optBoolean("isGoTo")){
                    String title=isBData.optString("content");
                    String positiveBtn=isBData.optString("buttonA");
                    String negativeBtn=isBData.optString("buttonB");
                    String targetUrl=isBData.optString("url");
                    dialog = new PopUpAlertDialog.Builder(this.context);
                    // The content text becomes the title at size 18 with no message, as in all
                    // three dialogs of this class.
                    dialog.setTitle(title, 18);
                    dialog.setMessage(null, 0);
                    dialog.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    });
                    dialog.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_VIEW with the parsed url lets the system choose which app
                            // handles the link.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(targetUrl);
                            intent.setData(content_url);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    // This variant lets the player continue. The negative button marks SdkSession
                    // initialized and reports success, while the positive button opens url and
                    // reports nothing.
                    String title=isBData.optString("content");
                    String positiveBtn=isBData.optString("buttonA");
                    String negativeBtn=isBData.optString("buttonB");
                    String targetUrl=isBData.optString("url");
                    dialog = new PopUpAlertDialog.Builder(this.context);
                    dialog.setTitle(title, 18);
                    dialog.setMessage(null, 0);
                    dialog.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SdkSession.getInstance().setInitialized(true);
                            if(SdkSession.getInstance().isInitialized()){
                                callGetInitCallback(GameSdk.this).onInitSuccess();
                                LGameLogger.log("LGameSdk", "初始化完成");
                            }else {
                                callGetInitCallback(GameSdk.this).onInitFailed();
                                LGameLogger.log("LGameSdk", "初始化失败");
                            }
                        }
                    });
                    dialog.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(targetUrl);
                            intent.setData(content_url);
                            context.startActivity(intent);
                        }
                    });
                }
                //创建出dialog对象
                dialog.create();
            }else{
                // With no prompt, init is marked complete here. That flag is also what lets a
                // later failed config request still report success in onFailure.
                SdkSession.getInstance().setInitialized(true);

                if(SdkSession.getInstance().isInitialized()){
                    //调用回调
                    initCallback.onInitSuccess();
                    LGameLogger.log("LGameSdk", "初始化完成");
                }else{
                    initCallback.onInitFailed();
                    LGameLogger.log("LGameSdk", "初始化失败");
                }
            }
        } catch (JSONException e) {
            // Reached for a body that is not JSON or that lacks isBData; init then fails.
            e.printStackTrace();
            initCallback.onInitFailed();
            LGameLogger.log("LGameSdk", "初始化失败");
        }
    }

    /**
     * First of three chained requests in the in-app pay flow. This step looks up the item,
     * queryPayOrder asks where to pay, and dispatchPayRequest creates the order. Each step reports
     * its own errors as a toast and stops the chain. The input is a JSON string with roleId, param
     * and itemCode.
     */
    public void goToPayOrder(String payDetailinfostr){
        try {
            JSONObject jsonObjectPayDetail = new JSONObject(payDetailinfostr);
            // String.valueOf turns a missing key's null into the text "null", and that text is
            // what goes onward for roleId or tokenParams.
            final String roleId = String.valueOf(jsonObjectPayDetail.opt("roleId"));
            final String tokenParams = String.valueOf(jsonObjectPayDetail.opt("param"));
            Map<String, Object> requestParamsPay = new HashMap<>();
            requestParamsPay.put("gameCode", SdkSession.getInstance().getGameCode());
            requestParamsPay.put("os", "android");
            requestParamsPay.put("itemCode", jsonObjectPayDetail.opt("itemCode"));
            requestParamsPay.put("packageName",SdkSession.getInstance().getPackageName());
            requestParamsPay.put("language", LySdkApplication.language);
            LGameLogger.log("LGameSdk", "goToPay;+"+requestParamsPay.toString());
            String url = ServerConfig.getInstance().payOrderUrl;
            url = url+ QueryStringBuilder.build(requestParamsPay);
            // The query is already part of url, so the separate query argument is empty.
            HttpRequester.get(url, "",1000, new StringResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // All five keys must be present, because getString throws on a missing one
                        // and the resulting toast ends the flow. The server's itemCode replaces
                        // the game's, and amount goes forward as price.
                        JSONObject jsonObject = new JSONObject(result);
                        //服务器返回的道具代码
                        final String itemCode = jsonObject.getString("itemCode");
                        final String lpoint = jsonObject.getString("lpoint");
                        //服务器返回的支付金额
                        final String price = jsonObject.getString("amount");
                        //币种
                        final String currency_unit = jsonObject.getString("currency");
                        //显示金额类型，代币名称，如：元宝，或者土豆，或者其它
                        final String coinname = jsonObject.getString("coinname");
                        callQueryPayOrder(GameSdk.this,itemCode,price,currency_unit,roleId,tokenParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(GameSdk.this.context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.showToast(GameSdk.this.context, "code:" + code + ",msg:" + msg);
                }
            });
        } catch (Exception e) {
            ToastUtil.showToast(this.context, e.getMessage());
        }
    }
    public static void callQueryPayOrder(GameSdk gameSdk, String itemCode, String price, String currency_unit, String roleId, String tokenParams) {
        gameSdk.queryPayOrder(itemCode,price,currency_unit,roleId,tokenParams);
    }

    /**
     * Asks the server whether this purchase is routed to another package. The request carries only
     * session fields, not the item.
     */
    public final void queryPayOrder(String itemCode, String price, String currency_unit, String roleId, String tokenParams) {
        try {
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("gameCode", SdkSession.getInstance().getGameCode());
            requestParams.put("passport", SdkSession.getInstance().getPassport());
            requestParams.put("language", LySdkApplication.language);
            requestParams.put("packageVersion",SdkSession.getInstance().getPackageVersion());
            requestParams.put("packageName",SdkSession.getInstance().getPackageName());
            LGameLogger.log("LGameSdk", "payChange;+"+requestParams.toString());
            String url = ServerConfig.getInstance().payQueryUrl;
            url = url+ QueryStringBuilder.build(requestParams);
            HttpRequester.get(url, "",1000, new StringResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The bmap object decides the route. code 1 passes the server's
                        // packageName, dialogContent and url on with status 1, and the server's
                        // status becomes ipgameconpay. Any other code keeps this app's package
                        // with status 0, empty texts and ipgameconpay 0. All five bmap keys are
                        // read before the test, so they must exist either way.
                        final int isIndie = jsonObject.getJSONObject("bmap").getInt("code");
                        final int status = jsonObject.getJSONObject("bmap").getInt("status");
                        final String packageName = jsonObject.getJSONObject("bmap").getString("packageName");
                        final String dialogContent = jsonObject.getJSONObject("bmap").getString("dialogContent");
                        final String url = jsonObject.getJSONObject("bmap").getString("url");
                        if(isIndie == 1){
                            callDispatchPayRequest(GameSdk.this,itemCode,price,currency_unit,roleId,tokenParams,packageName,1,dialogContent,url,status);
                        }else{
                            callDispatchPayRequest(GameSdk.this,itemCode,price,currency_unit,roleId,tokenParams,SdkSession.getInstance().getPackageName(),0,"","",0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(GameSdk.this.context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.showToast(GameSdk.this.context, "code:" + code + ",msg:" + msg);
                }
            });
        } catch (Exception e) {
            ToastUtil.showToast(this.context, e.getMessage());
        }
    }
    public static void callDispatchPayRequest(GameSdk gameSdk, String itemCode, String price, String currency_unit, String roleId, String tokenParams, String packageNameA, int status,final String title, final String targetUrl, int ipgameconpay) {
        gameSdk.dispatchPayRequest(itemCode,price,currency_unit,roleId,tokenParams,packageNameA,status,title,targetUrl,ipgameconpay);
    }
    /**
     * Gets a token from EvteDorManager.bindFacebook and sends it as SessionID_LP, together with
     * the item, price and session fields, to create an order, then pays. status 0 pays in this app
     * through PayManager. status 1 hands the order to packageNameA's MainTwoActivity and falls
     * back to a dialog if that cannot be started.
     */
    public final void dispatchPayRequest(final String itemCodeFinal, final String priceFinal, final String currency_unitFinal, final String roleIdFinal, final String tokenParamsFinal, final String packageNameA, int status, final String title, final String targetUrl, int ipgameconpay) {
        EvteDorManager.getInstance().bindFacebook(new LoginCallback() {
            @Override
            public void onSuccess(String token) {
                try {
                    Map<String, Object> requestParamsPay2 = new HashMap<>();
                    requestParamsPay2.put("SessionID_LP", token);
                    requestParamsPay2.put("passport",SdkSession.getInstance().getPassport());
                    requestParamsPay2.put("itemCode", itemCodeFinal);
                    requestParamsPay2.put("money", priceFinal);
                    requestParamsPay2.put("currency", currency_unitFinal);
                    requestParamsPay2.put("siteCode",SdkSession.getInstance().getSiteCode());
                    requestParamsPay2.put("gameCode",SdkSession.getInstance().getGameCode());
                    requestParamsPay2.put("serverCode",SdkSession.getInstance().getServerCode());
                    requestParamsPay2.put("packageName",SdkSession.getInstance().getPackageName());
                    requestParamsPay2.put("packageNameA",packageNameA);
                    // payTag and payGameLpoint are fixed values for every order created on this
                    // path.
                    requestParamsPay2.put("payTag","payGpointAndLpoint");
                    requestParamsPay2.put("payGameLpoint",0);
                    requestParamsPay2.put("roleid", roleIdFinal);
                    requestParamsPay2.put("language", LySdkApplication.language);
                    requestParamsPay2.put("os", "android");
                    requestParamsPay2.put("tokenParams", tokenParamsFinal);
                    requestParamsPay2.put("DeviceID", ScreenUtil.getDeviceId(context, SdkSession.getInstance().getGameCode()));
                    LGameLogger.log("LGameSdk", "goToPay;+"+requestParamsPay2.toString());
                    String urlPay = ServerConfig.getInstance().dispatchPayUrl;
                    urlPay = urlPay+ QueryStringBuilder.build(requestParamsPay2);
                    // The third argument is 9 here and 1000 for the other requests in this class;
                    // its meaning is defined by HttpRequester.
                    HttpRequester.get(urlPay, "",9, new StringResponseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                //服务器返回的道具代码
                                final String itemCode = jsonObject.getString("itemCode");
                                final String orderId = jsonObject.getString("OrderId");
                                // payData is shared by the direct PayManager call and the fallback
                                // dialog's positive button. serverCode and passport are read from
                                // SdkSession when the reply arrives.
                                final HashMap<String, String> payData = new HashMap<>();
                                payData.put("cpOrderID", orderId);
                                payData.put("productId", itemCode);
                                payData.put("price", priceFinal);
                                payData.put("roleid", roleIdFinal);
                                payData.put("serverCode", SdkSession.getInstance().getServerCode());
                                payData.put("passport", SdkSession.getInstance().getPassport());
                                if(status==0) {
                                    // Uses the activity field, so login or switchAccount must have
                                    // set it before a purchase.
                                    PayManager.getInstance().startPay(activity, payData);
                                }else{
                                    try {
                                        //启动目标包的MainTwoActivity
                                        Intent intent = GameSdk.callBuildMainIntent(GameSdk.this,packageNameA, packageNameA + ".MainTwoActivity");
                                        intent.putExtra("cpOrderID", orderId);
                                        intent.putExtra("productId", itemCode);
                                        intent.putExtra("packageName", SdkSession.getInstance().getPackageName());
                                        intent.putExtra("serverCode", SdkSession.getInstance().getServerCode());
                                        intent.putExtra("passport", SdkSession.getInstance().getPassport());
                                        intent.putExtra("siteCode", SdkSession.getInstance().getSiteCode());
                                        intent.putExtra("gameCode", SdkSession.getInstance().getGameCode());
                                        intent.putExtra("price", priceFinal);
                                        intent.putExtra("roleId", roleIdFinal);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        // Starting another app's activity throws when that app is
                                        // missing or its activity cannot be reached, for example
                                        // with ActivityNotFoundException. The dialog then offers
                                        // the server's url or, when allowed, paying in this app.
                                        e.printStackTrace();
                                        PopUpAlertDialog.Builder dialog = new PopUpAlertDialog.Builder(context);
                                        dialog.setTitle(title, 18);
                                        dialog.setMessage(null, 0);
                                        // The negative button opens targetUrl. Both button labels
                                        // are string resources looked up by name, so they must
                                        // exist in the host app.
                                        dialog.setNegativeButton(context.getResources().getString(ResourceUtil.getResourceId(context,"string","oigrjsb_wengjr_hnpfinjw_hgvkwakmr")), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                Uri content_url = Uri.parse(targetUrl);
                                                intent.setData(content_url);
                                                context.startActivity(intent);
                                            }
                                        });
                                        dialog.setPositiveButton(context.getResources().getString(ResourceUtil.getResourceId(context,"string","oigrjsb_wengjr_sovxmxbm_jraorelyu")), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // ipgameconpay carries the server's bmap status. A
                                                // value of 1 blocks the in-app fallback, so the
                                                // button only closes the dialog; any other value
                                                // starts PayManager with the same order.
                                                if(ipgameconpay!=1){
                                                    PayManager.getInstance().startPay(activity, payData);
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.create();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(GameSdk.this.context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtil.showToast(GameSdk.this.context, "code:" + code + ",msg:" + msg);
                        }
                    });

                } catch (Exception e) {
                    ToastUtil.showToast(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(context, "code:" + code + ",msg:" + msg);
            }
        });

    }
    /**
     * ACTION_MAIN with an explicit ComponentName targets that exact class in the named package.
     * FLAG_ACTIVITY_NEW_TASK lets it start outside the caller's task.
     */
    public final Intent buildMainIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    /**
     * Handles a pay result delivered as the launching intent: an ACTION_VIEW whose data carries a
     * callback query parameter. "success", "failed" and "cancel" map to the three pay callbacks.
     * Any other value, a missing parameter or an intent without data does nothing, and any
     * exception is swallowed.
     */
    public void onCreate(Activity activity) {
        LGameLogger.log("LGameSdk", "进入onCreate");
        try {
            // 获取Intent和Action
            Intent intent = activity.getIntent();
            String action = intent.getAction();
            LGameLogger.log("LGameSdk", "onCreateLy"+action);
            if (Intent.ACTION_VIEW.equals(action)) {
                // 获取回调URL
                Uri url = intent.getData();
                if (url != null) {
                    //支付回调结果
                    String result = url.getQueryParameter("callback");
                    LGameLogger.log("LGameSdk", "callback"+result);
                    if (!TextUtils.isEmpty(result)) {
                        if(result.equals("success")){
                            LGameLogger.log("LGameSdk", "支付成功回调");
                            // Reads the listener through getInstance() rather than this; the two
                            // are the same object when the SDK is reached only through
                            // getInstance.
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPaySuccess();
                            }
                        }
                        if(result.equals("failed")){
                            LGameLogger.log("LGameSdk", "支付失败回调");
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPayFailed();
                            }
                        }
                        if(result.equals("cancel")){
                            LGameLogger.log("LGameSdk", "支付取消回调");
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPayCancel();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
    /**
     * Returns the listener stored by initSdk, or null before initSdk, which the pay-result
     * handlers check for.
     */
    public SdkCallback getCallback() {
        return this.initCallback;
    }
    /**
     * Parses the same way as onCreate, but for an intent delivered to an Activity that is already
     * running. Pass the new intent from the host's onNewIntent, because getIntent still returns
     * the old one unless setIntent is called.
     */
    public void handleNewIntent(Intent intent){
        LGameLogger.log("LGameSdk", "进入onNewIntent");
        try {
            // 获取Intent和Action
            String action = intent.getAction();
            LGameLogger.log("LGameSdk", "onNewIntentLy"+action);
            if (Intent.ACTION_VIEW.equals(action)) {
                // 获取回调URL
                Uri url = intent.getData();
                if (url != null) {
                    //支付回调结果
                    String result = url.getQueryParameter("callback");
                    LGameLogger.log("LGameSdk", "callback"+result);
                    if (!TextUtils.isEmpty(result)) {
                        if(result.equals("success")){
                            LGameLogger.log("LGameSdk", "支付成功回调");
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPaySuccess();
                            }
                        }
                        if(result.equals("failed")){
                            LGameLogger.log("LGameSdk", "支付失败回调");
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPayFailed();
                            }
                        }
                        if(result.equals("cancel")){
                            LGameLogger.log("LGameSdk", "支付取消回调");
                            if(getInstance().getCallback()!=null) {
                                getInstance().getCallback().onPayCancel();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gives PayManager the resumed Activity so that a later purchase uses the foreground one.
     * context stays the Activity from initSdk.
     */
    public void onResume(Activity activity){
        LGameLogger.log("LGameSdk", "进入onResume");
        PayManager.getInstance().setContext(this.context);
        PayManager.getInstance().setActivity(activity);
    }
    /**
     * onPause, onStart, onStop, onRestart and onRequestPermissionsResult only write a log line.
     */
    public void onPause(){
        LGameLogger.log("LGameSdk", "进入onPause");
    }
    public void onStart(){
        LGameLogger.log("LGameSdk", "进入onStart");
    }
    public void onStop(){
        LGameLogger.log("LGameSdk", "进入onStop");
    }
    /**
     * Unregisters from the same context used at registration and clears the field, so a later
     * initSdk registers a fresh receiver. A second call finds null and does nothing.
     */
    public void onDestroy(){
        LGameLogger.log("LGameSdk", "进入onDestroy");
            if(null!=receiver){
                //取消注册广播接收器
                this.context.unregisterReceiver(receiver);
                receiver = null;
            }
    }
    /**
     * Passes the result unchanged to FbAnalytics; nothing else in this class reads it.
     */
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        LGameLogger.log("LGameSdk", "进入onActivityResult");
        FbAnalytics.getInstance().onActivityResult(requestCode,resultCode,data);
    }
    public void onRequestPermissionsResult(){
        LGameLogger.log("LGameSdk", "进入onRequestPermissionsResult");
    }
    public void onRestart(){
        LGameLogger.log("LGameSdk", "进入onRestart");
    }
}
