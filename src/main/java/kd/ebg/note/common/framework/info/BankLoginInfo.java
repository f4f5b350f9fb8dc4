/*
 * Describes one bank login parameter as a mutable bean. It holds an id, display name and current
 * value, flags for whether it may be empty, is read-only or is a secret-type setting, an input
 * type and a type, a description, a list of allowed values and a maximum length. Accessors only
 * store and return, so no field is checked against another; for example, bankConfigValue is not
 * compared with sourceValues or maxLength.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

/**
 * 银行登录参数信息
 */
public class BankLoginInfo {

    private String bankConfigId;
    private String bankConfigName;
    private String bankConfigValue;
    /**
     * Defaults to false, as do readOnly and bankConfig, until their setters are called.
     */
    private boolean nullable;
    private boolean readOnly;
    private String inputType;
    //是否为密码、证书类配置
    private boolean bankConfig;
    private String desc;
    private String type;
    /**
     * Null until set; the getter returns the stored list itself, so changes to it show through.
     */
    private List<String> sourceValues;
    /**
     * 0 when never set.
     */
    private int maxLength;

    public String getBankConfigId() {
        return bankConfigId;
    }

    public void setBankConfigId(String bankConfigId) {
        this.bankConfigId = bankConfigId;
    }

    public String getBankConfigName() {
        return bankConfigName;
    }

    public void setBankConfigName(String bankConfigName) {
        this.bankConfigName = bankConfigName;
    }

    public String getBankConfigValue() {
        return bankConfigValue;
    }

    public void setBankConfigValue(String bankConfigValue) {
        this.bankConfigValue = bankConfigValue;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public boolean isBankConfig() {
        return bankConfig;
    }

    public void setBankConfig(boolean bankConfig) {
        this.bankConfig = bankConfig;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getSourceValues() {
        return sourceValues;
    }

    public void setSourceValues(List<String> sourceValues) {
        this.sourceValues = sourceValues;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
