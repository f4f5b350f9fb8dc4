package kd.ebg.egf.common.context;

import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * 替身：EBG 框架的线程内业务上下文；宿主通过 setter 与 setContext 设置。
 */
public class EBContext {
    private static final ThreadLocal<EBContext> CURRENT = new ThreadLocal<>();

    private String customID;
    private String bankVersionID;
    private BankAcnt bankAcnt;
    private String bizName;
    private String subBizName;
    private String bankRequestSeq;

    public static EBContext getContext() {
        return CURRENT.get();
    }

    public static void setContext(EBContext context) {
        CURRENT.set(context);
    }

    public static void destroy() {
        CURRENT.remove();
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public BankAcnt getBankAcnt() {
        return bankAcnt;
    }

    public void setBankAcnt(BankAcnt bankAcnt) {
        this.bankAcnt = bankAcnt;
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

    public String getBankRequestSeq() {
        return bankRequestSeq;
    }

    public void setBankRequestSeq(String bankRequestSeq) {
        this.bankRequestSeq = bankRequestSeq;
    }
}
