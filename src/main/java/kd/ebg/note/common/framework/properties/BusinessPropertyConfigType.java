/*
 * Lists the business-level configuration groups. Each group carries a stored key, a localized
 * description and an owner tag, which is "ebg" for the three payment groups and "receipt" for the
 * two receipt groups. Two static lookups scan values() for an exact key match and return "" when
 * nothing matches, so callers get a string rather than null.
 */
package kd.ebg.note.common.framework.properties;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum BusinessPropertyConfigType {
    /**
     * The third argument is the owner tag that getTypeByName returns. GlobalPropertyConfig
     * separately treats RECEIPT_UPLOAD_PARAM's key as the one that routes storage to the receipt
     * object name.
     */
    PAY_PARAM("pay_param", new MultiLangEnumBridge("付款参数", "BusinessPropertyConfigType_0", "ebg-note-common"), "ebg"),
    BIG_PAY_PARAM("big_pay_param", new MultiLangEnumBridge("大额付款参数", "BusinessPropertyConfigType_1", "ebg-note-common"), "ebg"),
    SYNC_PAY_PARAM("sync_pay_param", new MultiLangEnumBridge("同步参数", "BusinessPropertyConfigType_2", "ebg-note-common"), "ebg"),
    RECEIPT_PARAM("receipt_param", new MultiLangEnumBridge("基础参数", "BusinessPropertyConfigType_3", "ebg-note-common"), "receipt"),
    RECEIPT_UPLOAD_PARAM("receipt_upload_param", new MultiLangEnumBridge("文件上传参数", "BusinessPropertyConfigType_4", "ebg-note-common"), "receipt");

    private String name;

    private MultiLangEnumBridge desc;
    private String type;


    BusinessPropertyConfigType(String name, MultiLangEnumBridge desc, String type) {
        this.name = name;
        this.desc = desc;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc.loadKDString();
    }

    public static String getDescByName(String name) {
        for (BusinessPropertyConfigType type : BusinessPropertyConfigType.values()) {
            if (type.getName().equals(name)) {
                return type.getDesc();
            }
        }
        return "";
    }

    /**
     * The key maps to its owner tag: "receipt_upload_param" gives "receipt", "pay_param" gives
     * "ebg", and an unknown key or null gives "".
     */
    public static String getTypeByName(String name) {
        for (BusinessPropertyConfigType type : BusinessPropertyConfigType.values()) {
            if (type.getName().equals(name)) {
                return type.getType();
            }
        }
        return "";
    }
}
