package kd.ebg.egf.common.framework.bank.info;

/**
 * 替身：EBG 框架的异步银行任务响应基类。
 */
public class EBBankResponse {
}
