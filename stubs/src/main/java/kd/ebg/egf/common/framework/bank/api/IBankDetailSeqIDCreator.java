package kd.ebg.egf.common.framework.bank.api;

/**
 * 替身：EBG 框架的银行明细号生成器标记。
 */
public interface IBankDetailSeqIDCreator {
}
