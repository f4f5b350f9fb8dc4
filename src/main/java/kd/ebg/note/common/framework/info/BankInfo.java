/*
 * Mutable bean for one bank: its short name, full name, description, name keywords and version
 * infos. Setters keep the given lists by reference and getters return them unchanged, so editing a
 * returned list edits the bean. Unset fields read as null.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

/**
 * 银行信息
 */
public class BankInfo {

    private String bankShortName;
    private String bankName;
    private String bankDescription;
    /**
     * Kept exactly as given; no duplicate removal happens here.
     */
    private List<String> bankNameKeyWords;
    /**
     * Versions belonging to this bank; null until setVersionInfos is called.
     */
    private List<BankVersionInfo> versionInfos;

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public List<String> getBankNameKeyWords() {
        return bankNameKeyWords;
    }

    public void setBankNameKeyWords(List<String> bankNameKeyWords) {
        this.bankNameKeyWords = bankNameKeyWords;
    }

    public List<BankVersionInfo> getVersionInfos() {
        return versionInfos;
    }

    public void setVersionInfos(List<BankVersionInfo> versionInfos) {
        this.versionInfos = versionInfos;
    }
}
