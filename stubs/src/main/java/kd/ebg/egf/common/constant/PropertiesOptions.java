package kd.ebg.egf.common.constant;

/**
 * 替身：EBG 框架的配置候选值。
 */
public class PropertiesOptions {
    public static String getUploadWayCangqiong() {
        return "cangqiong";
    }

    public static String getUploadWayKingdeeCloud() {
        return "kingdee_cloud";
    }
}
