package kd.ebg.egf.common.framework.meta;

/**
 * 替身：EBG 框架的银行登录参数分组。
 */
public enum MetaDataConfigType {
    BASE_CONFIG,
    PROXY_CONFIG,
    EXTRA_CONFIG,
    RECEIPT_ACHIEVEWAY_CONFIG,
    RECEIPT_CONFIG;

    public String getName() {
        return name().toLowerCase();
    }
}
