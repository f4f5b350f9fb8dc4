package kd.ebg.egf.common.framework.service.acnt;

/**
 * 替身：EBG 框架的银行账号服务；本库只注入，不调用其成员。
 */
public class BankAcntService {
}
