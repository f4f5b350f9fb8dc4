package kd.ebg.egf.common.framework.bank.api;

/**
 * 替身：EBG 框架的银行业务实现接口，T 为业务请求类型。
 */
public interface IBankService<T> {
    /**
     * 是否处理该请求
     */
    boolean match(T request);

    String getBizCode();

    String getBizDesc();

    String getDeveloper();
}
