package kd.ebg.egf.common.entity.service;

import java.io.Serializable;

/**
 * 替身：EBG 框架的前置服务请求基类。
 */
public class EBBaseRequest implements Serializable {
    private String customerID;
    private Long timestamp;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
