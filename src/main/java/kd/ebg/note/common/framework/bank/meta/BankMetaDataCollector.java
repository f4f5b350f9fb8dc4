/*
 * Contract through which a bank version reports its metadata: version info, login configuration
 * items, service and sequence-ID creator classes, and property settings. Defaults cover the
 * optional parts.
 */
package kd.ebg.note.common.framework.bank.meta;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.BankConfig;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;

/**
 * 银行元数据类
 */
public interface BankMetaDataCollector {

    String LEASE_NUM = "leaseNum";

    BankVersionMetaInfo getBankVersionMetaInfo();

    List<BankLoginConfig> getBankLoginConfig();

    default List<BankConfig> getBankConfig() {
        return Lists.newArrayList();
    }

    List<Class<? extends IBankService>> getBizImplClasses();

    List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses();

    List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses();

    //获取版本配置属性
    BankPropertyConfig getPropertyConfig();

    /**
     * The default returns null rather than an empty list, so callers must handle null.
     */
    default List<BankVersionMetaInfo> getBankVersionExtMetaInfos() {
        return null;
    }

    default boolean showInJdy() {
        return false;
    }

    default boolean showAchieveWay() {
        return true;
    }

    /**
     * Separator used for sub-ranges, defaulting to a comma.
     */
    default String getSplit4SubRange() {
        return ",";
    }
}
