package kd.ebg.egf.common.framework.security.api;

import kd.ebg.egf.common.model.tenant.CustomerInfo;

/**
 * 替身：EBG 框架的客户信息提供者。
 */
public interface ICustomerInfoProvider {
    CustomerInfo getCustomerInfoByID(String customID);
}
