/*
 * Base metadata for banks reached through a front-end machine. Version info and login
 * configuration are built from fields inherited from BankMetaDataInfo. getBankLoginConfig joins
 * several groups of configuration items in a fixed order (base, proxy, extra, receipt achieve-way,
 * receipt base) and stamps each item with its group's MetaDataConfigType name. Subclasses supply
 * items by overriding the hook methods, which return empty lists by default; the achieve-way group
 * is included only while showAchieveWay is true.
 */
package kd.ebg.note.common.framework.bank.meta.template;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.meta.MetaDataConfigType;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.note.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.note.common.framework.bank.meta.BankMetaDataInfo;
import kd.ebg.note.common.framework.bank.meta.BankVersionMetaInfo;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;

/**
 * 前置机的配置结构封装
 */
public abstract class FBEMetaDataTemplate extends BankMetaDataInfo implements BankMetaDataCollector {

    @Override
    public BankVersionMetaInfo getBankVersionMetaInfo() {
        // metaDataInit runs first, before bankShortName and the other inherited fields are read
        // for the builder.
        this.metaDataInit();
        int concurrentCount = 0;
        // For a short name of "abc" the key is "abc_concurrentCount"; a system property value of
        // "5" under that key yields 5.
        String key = bankShortName + "_concurrentCount";
        // A missing or empty property keeps 0. A value that does not parse as an int, such as
        // "five", throws inside the try and also leaves 0.
        try {
            String property = System.getProperty(key);
            if (!StringUtils.isEmpty(property)) {
                concurrentCount = Integer.parseInt(property);
            }
        } catch (Exception e) {
            // 配置值无法解析时保持默认值
        }
        return BankVersionMetaInfo.builder()
                .bankShortName(bankShortName)
                .bankName(bankName)
                .bankVersionID(bankVersionID)
                .bankVersionName(bankVersionName)
                .description(description)
                .keyNames(keyNames)
                .concurrentCount(concurrentCount)
                .build();

    }

    @Override
    public List<BankLoginConfig> getBankLoginConfig() {
        // baseConfigInit runs before getBankFrontConfig reads host, port, protocol, timeout and
        // charset.
        baseConfigInit();
        List<BankLoginConfig> bankLoginConfig = new ArrayList<>();
        List<BankLoginConfig> configs = getBankFrontConfig();
        // setType changes the item objects returned by the hook. Each hook must return a non-null
        // list, or this loop throws.
        for (BankLoginConfig config : configs) {
            config.setType(MetaDataConfigType.BASE_CONFIG.getName());
        }
        bankLoginConfig.addAll(configs);

        configs = getFrontProxyConfig();
        for (BankLoginConfig config : configs) {
            config.setType(MetaDataConfigType.PROXY_CONFIG.getName());
        }
        bankLoginConfig.addAll(configs);

        configs = getBankLoginExtraConfig();
        for (BankLoginConfig config : configs) {
            config.setType(MetaDataConfigType.EXTRA_CONFIG.getName());
        }
        bankLoginConfig.addAll(configs);

        // The achieve-way items are added only when showAchieveWay returns true, which is the
        // interface default.
        if (showAchieveWay()) {
            configs = getBankLoginReceiptAchieveWayConfig();
            for (BankLoginConfig config : configs) {
                config.setType(MetaDataConfigType.RECEIPT_ACHIEVEWAY_CONFIG.getName());
            }
            bankLoginConfig.addAll(configs);
        }

        configs = getBankLoginReceiptBaseConfig();
        for (BankLoginConfig config : configs) {
            config.setType(MetaDataConfigType.RECEIPT_CONFIG.getName());
        }
        bankLoginConfig.addAll(configs);

        return bankLoginConfig;
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Returns null, not an empty list, so callers must handle null.
        return null;
    }

    public List<BankLoginConfig> getBankFrontConfig() {
        // The IP address and port items pass two false flags. Protocol and charset are marked
        // read-only. The numeric timeout is turned into text for the item's value.
        return Lists.newArrayList(
                BankLoginConfigUtil.getBankLoginConfig("ip", ResManager.loadKDString("前置机IP地址","FBEMetaDataTemplate_0","ebg-note-common"), host, false, false),
                BankLoginConfigUtil.getBankLoginConfig("exchangePort", ResManager.loadKDString("端口号","FBEMetaDataTemplate_1","ebg-note-common"), port, false, false),
                BankLoginConfigUtil.getBankLoginConfig("exchangeProtocol", ResManager.loadKDString("通讯协议","FBEMetaDataTemplate_2","ebg-note-common"), protocol).set2ReadOnly(),
                BankLoginConfigUtil.getBankLoginConfig("timeout", ResManager.loadKDString("超时设置(min)","FBEMetaDataTemplate_3","ebg-note-common"), String.valueOf(timeout)),
                BankLoginConfigUtil.getBankLoginConfig("charset", ResManager.loadKDString("字符集","FBEMetaDataTemplate_4","ebg-note-common"), charset).set2ReadOnly()
        );
    }

    /**
     * Hook for proxy items, empty unless a subclass overrides it. The same applies to the three
     * hooks below.
     */
    public List<BankLoginConfig> getFrontProxyConfig() {
        return Lists.newArrayList();
    }


    public List<BankLoginConfig> getBankLoginReceiptAchieveWayConfig() {
        return Lists.newArrayList();
    }

    public List<BankLoginConfig> getBankLoginExtraConfig() {
        return Lists.newArrayList();
    }

    public List<BankLoginConfig> getBankLoginReceiptBaseConfig() {
        return Lists.newArrayList();
    }


    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // Returns null, so callers must handle a missing property config.
        return null;
    }

    @Override
    public boolean showInJdy() {
        return false;
    }
}
