/*
 * Data form of one atomic business: the same name, sub-name and description as AtomicBizMeta, with
 * the interface given as a class name string and a list of per-bank implementation entries.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

public class BizInfo {
    /**
     * 原子接口名
     */
    private String bizInterfaceClassName;
    private String bizName;
    private String subBizName;

    /**
     * 业务说明
     */
    private String bizDesc;

    /**
     * Package-private and null until setBankImpls runs; the setter stores the caller's list, so
     * later changes to it show here.
     */
    List<BankImplInfo> bankImpls;


    public String getBizInterfaceClassName() {
        return bizInterfaceClassName;
    }

    public void setBizInterfaceClassName(String bizInterfaceClassName) {
        this.bizInterfaceClassName = bizInterfaceClassName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getSubBizName() {
        return subBizName;
    }

    public void setSubBizName(String subBizName) {
        this.subBizName = subBizName;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public List<BankImplInfo> getBankImpls() {
        return bankImpls;
    }

    public void setBankImpls(List<BankImplInfo> bankImpls) {
        this.bankImpls = bankImpls;
    }
}
