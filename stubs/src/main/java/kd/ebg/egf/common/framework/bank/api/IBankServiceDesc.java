package kd.ebg.egf.common.framework.bank.api;

/**
 * 替身：EBG 框架的原子业务接口标记。
 */
public interface IBankServiceDesc {
}
