/*
 * Lists the bank-level configuration groups. Each group pairs a lowercase stored key with a
 * localized description, and getDesc reloads that description through MultiLangEnumBridge on every
 * call. getDescByName turns a stored key back into its description by scanning values() in
 * declaration order.
 */
package kd.ebg.note.common.framework.properties;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum BankPropertyConfigType {
    SALARY_PAY_PARAM("salary_pay_param", new MultiLangEnumBridge("代发工资参数", "BankPropertyConfigType_0", "ebg-note-common")),
    COMMON_PAY_PARAM("common_pay_param", new MultiLangEnumBridge("普通付款参数", "BankPropertyConfigType_1", "ebg-note-common")),
    ALLOCATION_PAY_PARAM("allocation_pay_param", new MultiLangEnumBridge("上划下拨参数", "BankPropertyConfigType_2", "ebg-note-common")),
    LINK_PAY_PARAM("link_pay_param", new MultiLangEnumBridge("联动支付参数", "BankPropertyConfigType_3", "ebg-note-common")),
    COMMON_PARAM("common_param", new MultiLangEnumBridge("公共参数", "BankPropertyConfigType_4", "ebg-note-common")),
    UPLOAD_PARAM("upload_param", new MultiLangEnumBridge("附件参数", "BankPropertyConfigType_5", "ebg-note-common")),

    ;

    private String name;

    private MultiLangEnumBridge desc;


    BankPropertyConfigType(String name, MultiLangEnumBridge desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc.loadKDString();
    }

    /**
     * Matching is exact and case-sensitive. For example, "common_param" returns the COMMON_PARAM
     * description, while "COMMON_PARAM", an unknown key or null returns "" instead of null.
     */
    public static String getDescByName(String name) {
        for (BankPropertyConfigType type : values()) {
            if (type.getName().equals(name)) {
                return type.getDesc();
            }
        }
        return "";
    }
}
