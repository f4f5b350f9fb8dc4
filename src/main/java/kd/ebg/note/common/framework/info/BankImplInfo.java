/*
 * Mutable bean describing a bank business implementation: its class name, business code and
 * description, and its developer, each with a plain getter and setter that does no checking.
 */
package kd.ebg.note.common.framework.info;

/**
 * 银行业务实现类信息
 */
public class BankImplInfo {

    /**
     * A plain string; nothing here checks that it names a loadable class. Like the other fields,
     * it stays null until set.
     */
    private String className;
    private String bizCode;
    private String bizDesc;
    private String developer;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }
}
