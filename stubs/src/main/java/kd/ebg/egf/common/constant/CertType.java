package kd.ebg.egf.common.constant;

/**
 * 替身：EBG 框架的证书类型。
 */
public enum CertType {
    PLATEFORM_CER("plateform_cer"),
    BANKLOGIN_CER("banklogin_cer");

    private final String type;

    CertType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
