/*
 * Keeps one shared instance, created on first request, and a static bank login ID; each
 * getInstance call overwrites that ID before returning the shared instance.
 */
package kd.ebg.note.common.utils;

import kd.ebg.egf.common.log.EBGLogger;

public class FrontProxyFileUtils {



    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(FrontProxyFileUtils.class);
    private static FrontProxyFileUtils instance = null;
    /**
     * Static, so the last value passed to getInstance or setBankLoginId is what every caller sees.
     */
    private static String bankLoginId;

    public static FrontProxyFileUtils getInstance(String loginId) {
        // 将BankLoginId传入，方便后续参数的提取
        setBankLoginId(loginId);
        if (instance == null) {
            instance = new FrontProxyFileUtils();
        }
        return instance;
    }

    private FrontProxyFileUtils() {
    }

    /**
     * 设置银企连ID
     *
     * @param loginId
     */
    public static void setBankLoginId(String loginId) {
        FrontProxyFileUtils.bankLoginId = loginId;
    }

}
