/*
 * Bank-level record grouping name data and its bank versions; a shared UNKNOWN_BANK constant is
 * filled once when the class loads. Both list add methods skip entries already present, so each
 * keyword or version is held once.
 */
package kd.ebg.note.common.framework.frame;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;

public class Bank {
    //未知的银行
    public final static Bank UNKNOWN_BANK = new Bank();

    static {
        UNKNOWN_BANK.setBankShortName("UNKNOWN");
        UNKNOWN_BANK.setBankName(ResManager.loadKDString("未知的银行", "Bank_0", "ebg-note-common"));
        UNKNOWN_BANK.setBankDescription(ResManager.loadKDString("未知的银行", "Bank_0", "ebg-note-common"));
    }

    private String bankShortName;
    private String bankName;
    private List<String> bankNameKeyWords = new ArrayList<>();// 可以是简称
    private String bankDescription;
    // 不同的银行版本
    private List<BankVersion> bankVersions = new ArrayList<>();

    public void addBankVersion(BankVersion bankVersion) {
        // BankVersion defines no equals, so this check compares references and two distinct
        // objects with equal fields are both kept.
        if (!this.bankVersions.contains(bankVersion)) {
            this.bankVersions.add(bankVersion);
        }
    }

    public void addBankNameKeyWord(String keyWord) {
        // String equality is case-sensitive, so keywords differing only in case are both stored.
        if (!this.bankNameKeyWords.contains(keyWord)) {
            this.bankNameKeyWords.add(keyWord);
        }
    }

    public void addBankNameKeyWord(List<String> keyWord) {
        keyWord.forEach(key -> addBankNameKeyWord(key));
    }

    public static Bank getUnknownBank(){
        return UNKNOWN_BANK;
    }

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

    public List<String> getBankNameKeyWords() {
        return bankNameKeyWords;
    }

    public void setBankNameKeyWords(List<String> bankNameKeyWords) {
        this.bankNameKeyWords = bankNameKeyWords;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public List<BankVersion> getBankVersions() {
        return bankVersions;
    }

    public void setBankVersions(List<BankVersion> bankVersions) {
        this.bankVersions = bankVersions;
    }

}
