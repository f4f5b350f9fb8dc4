/*
 * Mutable holder for a bank version's descriptive data. It is filled through its setters or
 * through the nested Builder, whose build copies every collected value onto a new instance.
 */
package kd.ebg.note.common.framework.bank.meta;

import java.util.List;

/**
 * 银行版本元数据
 */
public class BankVersionMetaInfo {

    private String bankShortName;
    private String bankName;
    private String bankVersionID;
    private String bankVersionName;
    private String description;
    private List<String> keyNames;
    /**
     * Stays 0 unless set. FBEMetaDataTemplate fills it from a system property and leaves 0 when
     * the property is absent or unparsable.
     */
    private int concurrentCount;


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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getKeyNames() {
        return keyNames;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through this object.
     */
    public void setKeyNames(List<String> keyNames) {
        this.keyNames = keyNames;
    }

    public int getConcurrentCount() {
        return concurrentCount;
    }

    public void setConcurrentCount(int concurrentCount) {
        this.concurrentCount = concurrentCount;
    }

    /**
     * Each call returns a new, empty builder, so values never leak between separate builds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in package-private fields with chained setters. Any value not supplied stays
     * null, or 0 for concurrentCount, in the built object.
     */
    public static class Builder {
        String bankShortName;
        String bankName;
        String bankVersionID;
        String bankVersionName;
        String description;
        List<String> keyNames;
        int concurrentCount;

        public Builder bankShortName(String bankShortName) {
            this.bankShortName = bankShortName;
            return this;
        }

        public Builder bankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder bankVersionID(String bankVersionID) {
            this.bankVersionID = bankVersionID;
            return this;
        }

        public Builder bankVersionName(String bankVersionName) {
            this.bankVersionName = bankVersionName;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }



        public Builder keyNames(List<String> keyNames) {
            this.keyNames = keyNames;
            return this;
        }

        public Builder concurrentCount(int concurrentCount) {
            this.concurrentCount = concurrentCount;
            return this;
        }

        /**
         * Creates a fresh instance on every call, so one builder can produce several objects.
         * Those objects share the same keyNames list reference because the list is passed through
         * without copying.
         */
        public BankVersionMetaInfo build() {
            BankVersionMetaInfo bankVersionMetaInfo = new BankVersionMetaInfo();
            bankVersionMetaInfo.setBankName(bankName);
            bankVersionMetaInfo.setBankShortName(bankShortName);
            bankVersionMetaInfo.setBankVersionID(bankVersionID);
            bankVersionMetaInfo.setConcurrentCount(concurrentCount);
            bankVersionMetaInfo.setBankVersionName(bankVersionName);
            bankVersionMetaInfo.setDescription(description);
            bankVersionMetaInfo.setKeyNames(keyNames);
            return bankVersionMetaInfo;
        }
    }
}
