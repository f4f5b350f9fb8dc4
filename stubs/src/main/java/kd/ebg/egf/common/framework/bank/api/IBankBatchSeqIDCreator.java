package kd.ebg.egf.common.framework.bank.api;

/**
 * 替身：EBG 框架的银行批次号生成器标记。
 */
public interface IBankBatchSeqIDCreator {
}
