package app.config;

import android.content.Context;

import app.session.SdkSession;
import app.util.ResourceUtil;

/**
 * The SDK server's addresses, all under one base address: the string resource
 * oigrjsb_wengjr_qtbwzkre_hvdnalsxc, which a host app overrides with its own server.
 */
public class ServerConfig {
    /** Set by the host for a test build: start-up then shows a notice. */
    public static boolean testMode = false;
    public static ServerConfig instance;

    public String initUrl;
    public String communityUrl;
    public String customerServiceUrl;
    public String payUrl;
    public String roleLoginUrl;
    public String payOrderUrl;
    public String payQueryUrl;
    public String dispatchPayUrl;
    public String evteDorUrl;
    public String loginWebUrl;

    public static ServerConfig getInstance() {
        if (null == instance) {
            synchronized (ServerConfig.class) {
                if (null == instance) {
                    Context context = SdkSession.getInstance().getAppContext();
                    instance = new ServerConfig(context.getString(
                            ResourceUtil.getResourceId(context, "string", "oigrjsb_wengjr_qtbwzkre_hvdnalsxc")));
                }
            }
        }
        return instance;
    }

    public ServerConfig(String base) {
        initUrl = base + "api/init";
        roleLoginUrl = base + "api/roleLogin";
        payOrderUrl = base + "api/payOrder";
        payQueryUrl = base + "api/payQuery";
        dispatchPayUrl = base + "api/dispatchPay";
        evteDorUrl = base + "api/evteDor";
        loginWebUrl = base + "page/login";
        payUrl = base + "page/pay";
        communityUrl = base + "page/community";
        customerServiceUrl = base + "page/customerService";
    }

    public String getLoginWebUrl() {
        return loginWebUrl;
    }
}
