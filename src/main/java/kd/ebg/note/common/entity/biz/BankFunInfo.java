/*
 * Serializable holder of one business function a bank version supports: its business name and
 * description, stored and returned unchanged by plain accessors.
 */
package kd.ebg.note.common.entity.biz;

import java.io.Serializable;

/**
 * 银行版本支持的业务功能
 */
public class BankFunInfo implements Serializable {

    private String bizName;
    private String bizDesc;

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }
}
