package kd.ebg.egf.common.model.bank.login;

import java.util.List;

import kd.ebg.egf.common.model.bank.BankConfig;

/**
 * 替身：EBG 框架的银行登录参数。
 */
public class BankLoginConfig extends BankConfig {
    private String desc;
    private String type;
    private boolean nullable;
    private boolean readOnly;
    private int maxLength = 255;
    private List<String> sourceValues;

    public BankLoginConfig set2ReadOnly() {
        this.readOnly = true;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public List<String> getSourceValues() {
        return sourceValues;
    }
}
