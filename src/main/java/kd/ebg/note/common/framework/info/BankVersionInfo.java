/*
 * Plain data form of a bank version: it repeats the scalar fields of BankVersion, but holds
 * logins, property settings and business entries as BankLoginInfo, PropertyConfigInfo and BizInfo
 * values instead of configs and classes. It has no logic; getters and setters pass references
 * through unchanged.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

public class BankVersionInfo {

    private String bankVersionID;
    private String bankVersionName;
    private String bankName;
    private String bankVersionDescription;
    /**
     * Primitive int, so an unset count reads as 0 rather than null.
     */
    private int concurrentCount;
    private String version;
    /**
     * Starts false, matching BankVersion, so an info object reads as unavailable unless the flag
     * is copied or set.
     */
    private boolean available = false;
    /**
     * Null until setLogins is called; callers iterating it must handle that.
     */
    private List<BankLoginInfo> logins;

    private PropertyConfigInfo propertyConfigInfo;
    /**
     * Package-private, so classes in this package can read or assign it directly; like logins it
     * is null until set.
     */
    List<BizInfo> infoBizs;

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankVersionName() {
        return bankVersionName;
    }

    public void setBankVersionName(String bankVersionName) {
        this.bankVersionName = bankVersionName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankVersionDescription() {
        return bankVersionDescription;
    }

    public void setBankVersionDescription(String bankVersionDescription) {
        this.bankVersionDescription = bankVersionDescription;
    }

    public int getConcurrentCount() {
        return concurrentCount;
    }

    public void setConcurrentCount(int concurrentCount) {
        this.concurrentCount = concurrentCount;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public List<BankLoginInfo> getLogins() {
        return logins;
    }

    public void setLogins(List<BankLoginInfo> logins) {
        this.logins = logins;
    }

    public PropertyConfigInfo getPropertyConfigInfo() {
        return propertyConfigInfo;
    }

    public void setPropertyConfigInfo(PropertyConfigInfo propertyConfigInfo) {
        this.propertyConfigInfo = propertyConfigInfo;
    }

    public List<BizInfo> getInfoBizs() {
        return infoBizs;
    }

    public void setInfoBizs(List<BizInfo> infoBizs) {
        this.infoBizs = infoBizs;
    }

}
