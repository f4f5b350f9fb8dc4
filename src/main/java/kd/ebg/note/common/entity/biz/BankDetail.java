/*
 * Serializable holder for a bank's alias, version id and version name, bank name and short name,
 * and a list of BankFunInfo entries, all read and written through plain getters and setters.
 */
package kd.ebg.note.common.entity.biz;

import java.io.Serializable;
import java.util.List;

public class BankDetail implements Serializable {
    private String alias;
    private String bankVersionID;
    private String bankVersionName;
    private String bankName;
    private String bankShortName;
    /**
     * The list is stored and returned as given, without a copy, so callers share one list; it
     * stays null until set.
     */
    private List<BankFunInfo> bankFunInfos;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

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

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public List<BankFunInfo> getBankFunInfos() {
        return bankFunInfos;
    }

    /**
     * No check is made, so passing null clears the list.
     */
    public void setBankFunInfos(List<BankFunInfo> bankFunInfos) {
        this.bankFunInfos = bankFunInfos;
    }
}
