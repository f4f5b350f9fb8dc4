package kd.ebg.note.common.framework.properties;

/**
 * PropertyName: 枚举
 * 现分为: 系统级 账户级 银行业务级 公共业务配置级
 */
public enum PropertyName {
    /**
     * getKey stores values under name() of these constants, except for "common_business" configs.
     * Renaming a constant moves where values are stored.
     */
    SYSTEM,
    ACC_NO,
    BANK_BUSINESS,
    COMMON_BUSINESS
}
