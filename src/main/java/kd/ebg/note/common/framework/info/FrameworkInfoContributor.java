/*
 * Builds a read-only description of the loaded bank plugins and adds it to an info builder. The
 * snapshot is built once, on the first contribute call, and reused after that. BankBundleManager
 * supplies the banks, their versions, the business metadata and the service implementation
 * instances. GlobalPropertyConfig supplies the global property configurations. initInfos walks
 * each bank, then each version, and copies login fields, property config items and implemented
 * services into plain info objects. It then appends all business metas and the global property
 * configs, and contribute publishes the five resulting collections under fixed keys.
 */
package kd.ebg.note.common.framework.info;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.ebg.egf.common.annotation.Autowired;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.bank.api.IBankServiceDesc;
import kd.ebg.egf.common.model.bank.BankConfig;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.note.common.framework.frame.AtomicBizMeta;
import kd.ebg.note.common.framework.frame.Bank;
import kd.ebg.note.common.framework.frame.BankBundleManager;
import kd.ebg.note.common.framework.frame.BankVersion;
import kd.ebg.note.common.framework.properties.GlobalPropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfigItem;

import org.springframework.boot.actuate.info.Info;

/**
 * Registered as a component and holds its snapshot in instance fields, so every contribute call on
 * this bean shares the same cached lists.
 */
@Component
public class FrameworkInfoContributor implements InfoContributor {

    /**
     * Provides banks, versions, business metas and the IBankService instances whose code,
     * description and developer are copied into the snapshot.
     */
    @Autowired
    private BankBundleManager bankBundleManager;
    /**
     * Provides the global property configurations, which are added after every version's own
     * property config.
     */
    @Autowired
    private GlobalPropertyConfig globalPropertyConfig;

    /**
     * One entry per bank, in the order getBanks returns them; each entry's version list holds the
     * same objects that are also in infoBankVersions.
     */
    private List<BankInfo> infoBanks;

    /**
     * Flat list of every version of every bank, in bank order and then version order within each
     * bank.
     */
    private List<BankVersionInfo> infoBankVersions;

    /**
     * Filled only by the loop over all business metas; the per-version business lists are attached
     * to each version entry instead.
     */
    private List<BizInfo> infoBizs;

    /**
     * Holds each version's property config in version order, followed by every global property
     * config.
     */
    private List<PropertyConfigInfo> infoPropertyConfigs;

    /**
     * Login field lists keyed by bank version ID; a version whose ID is already present replaces
     * the earlier list, because HashMap.put overwrites.
     */
    private Map<String, List<BankLoginInfo>> infoBankLogins;

    /**
     * Volatile so that the unsynchronized check in contribute sees all fields written before
     * initInfos sets it to true.
     */
    private volatile boolean inited = false;

    @Override
    public void contribute(Info.Builder builder) {
        // Once the snapshot exists, later calls skip the lock entirely; the first calls fall
        // through to the synchronized build.
        if (!inited) {
            initInfos();
        }

        // Each detail is the cached collection itself, so every builder receives the same list and
        // map instances.
        builder.withDetail("banks", infoBanks);

        builder.withDetail("bankVersions", infoBankVersions);

        builder.withDetail("bizMetas", infoBizs);

        builder.withDetail("propertyConfigs", infoPropertyConfigs);

        builder.withDetail("bankLogins", infoBankLogins);
    }

    /**
     * Synchronized so that concurrent first calls build the snapshot only once.
     */
    private synchronized void initInfos() {
        // A thread that waited for the lock finds inited already true and returns without
        // rebuilding. If an exception escapes, inited stays false and the next call rebuilds from
        // scratch, because every field is reassigned below.
        if (!inited) {
            Collection<Bank> banks = bankBundleManager.getBanks();
            Collection<BankVersion> bankVersions = bankBundleManager.getBankVersions();
            Collection<AtomicBizMeta> bizMetas = bankBundleManager.getBizMetas();
            Collection<PropertyConfig> propertyConfigs = globalPropertyConfig.getPropertyConfigList();
            infoBanks = new ArrayList<>(banks.size());
            infoBankVersions = new ArrayList<>(bankVersions.size());
            infoBizs = new ArrayList<>(bizMetas.size());
            // The capacity of 1 is only a starting size; the list grows to one entry per version
            // plus one per global config.
            infoPropertyConfigs = new ArrayList<>(1);
            infoBankLogins = Maps.newHashMap();
            for (Bank bank : banks) {
                BankInfo bankInfo = new BankInfo();
                infoBanks.add(bankInfo);
                bankInfo.setBankName(bank.getBankName());
                bankInfo.setBankShortName(bank.getBankShortName());
                bankInfo.setBankDescription(bank.getBankDescription());
                bankInfo.setBankNameKeyWords(bank.getBankNameKeyWords());
                List<BankVersion> bankVersionList = bank.getBankVersions();
                List<BankVersionInfo> tempBankVersionInfos = new ArrayList<>(bankVersionList.size());
                // The version list is attached to the bank entry first and then filled in place by
                // the loop below.
                bankInfo.setVersionInfos(tempBankVersionInfos);
                for (BankVersion version : bankVersionList) {
                    BankVersionInfo info = new BankVersionInfo();

                    tempBankVersionInfos.add(info);
                    info.setBankVersionID(version.getBankVersionID());
                    info.setBankVersionName(version.getBankVersionName());
                    info.setBankName(version.getBankName());
                    info.setAvailable(version.isAvailable());
                    info.setVersion(version.getVersion());
                    info.setConcurrentCount(version.getConcurrentCount());

                    // Login configs and bank configs are merged into one list. Login entries come
                    // first and bank entries after them, and the bankConfig flag tells the two
                    // apart.
                    List<BankLoginConfig> configs = version.getBankLoginConfigs();
                    List<BankConfig> bankConfigs = version.getBankConfigs();
                    List<BankLoginInfo> loginInfos = new ArrayList<>(configs.size());
                    for (BankLoginConfig config : configs) {
                        BankLoginInfo loginInfo = new BankLoginInfo();
                        loginInfos.add(loginInfo);
                        loginInfo.setBankConfigId(config.getKey().getBankConfigId());
                        loginInfo.setBankConfigName(config.getBankConfigName());
                        loginInfo.setBankConfigValue(config.getBankConfigValue());
                        loginInfo.setNullable(config.getNullable());
                        loginInfo.setReadOnly(config.getReadOnly());
                        loginInfo.setInputType(config.getInputType());
                        loginInfo.setBankConfig(false);
                        loginInfo.setDesc(config.getDesc());
                        loginInfo.setType(config.getType());
                        loginInfo.setSourceValues(config.getSourceValues());
                        loginInfo.setMaxLength(config.getMaxLength());
                    }

                    // Bank configs copy fewer attributes. They are always marked nullable and not
                    // read-only, and desc, type, sourceValues and maxLength are left unset.
                    for (BankConfig config : bankConfigs) {
                        BankLoginInfo loginInfo = new BankLoginInfo();
                        loginInfos.add(loginInfo);
                        loginInfo.setBankConfigId(config.getKey().getBankConfigId());
                        loginInfo.setBankConfigName(config.getBankConfigName());
                        loginInfo.setBankConfigValue(config.getBankConfigValue());
                        loginInfo.setNullable(true);
                        loginInfo.setReadOnly(false);
                        loginInfo.setInputType(config.getInputType());
                        loginInfo.setBankConfig(true);
                    }
                    info.setLogins(loginInfos);

                    // The same list instance is shared by the version entry and the map, so both
                    // show identical login fields.
                    infoBankLogins.put(info.getBankVersionID(), loginInfos);

                    // Each version's property config is copied item by item, with the same field
                    // mapping that the global loop below uses.
                    PropertyConfig propertyConfig = version.getPropertyConfig();
                    PropertyConfigInfo infoPropertyConfig = new PropertyConfigInfo();
                    info.setPropertyConfigInfo(infoPropertyConfig);
                    infoPropertyConfig.setPropertyConfigID(propertyConfig.getPropertyConfigID());
                    infoPropertyConfig.setConfigName(propertyConfig.getConfigName());
                    // Stored as the name() string of the property name rather than the object
                    // itself.
                    infoPropertyConfig.setPropertyName(propertyConfig.getPropertyName().name());
                    infoPropertyConfig.setConfigDesc(propertyConfig.getConfigDesc());

                    List<PropertyConfigItem> configItems = propertyConfig.getAllPropertyConfigItems();
                    List<PropertyConfigItemInfo> itemInfos = new ArrayList<>(configItems.size());
                    infoPropertyConfig.setConfigItems(itemInfos);
                    for (PropertyConfigItem item : configItems) {
                        PropertyConfigItemInfo itemInfo = new PropertyConfigItemInfo();
                        itemInfos.add(itemInfo);
                        itemInfo.setKey(item.getKey());
                        itemInfo.setName(item.getName());
                        itemInfo.setDesc(item.getDesc());
                        itemInfo.setMinValueNum(item.getMinValueNum());
                        itemInfo.setMaxValueNum(item.getMaxValueNum());
                        itemInfo.setSourceNames(item.getSourceNames());
                        itemInfo.setSourceValues(item.getSourceValues());
                        itemInfo.setDefaultValues(item.getDefaultValues());
                        itemInfo.setReadonly(item.isReadonly());
                        itemInfo.setAccNo(item.isAccNo());
                        itemInfo.setType(item.getType());
                        itemInfo.setMustInput(item.isMustInput());
                    }
                    infoPropertyConfigs.add(infoPropertyConfig);

                    // This local list shadows the field of the same name and holds only the
                    // services this version implements.
                    List<BizInfo> infoBizs = new ArrayList<>();
                    info.setInfoBizs(infoBizs);
                    // Each service interface is matched to its business meta. An interface with no
                    // matching meta is skipped, so neither it nor its implementations appear.
                    Map<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> implMaps = version.getImplMap();
                    for (Map.Entry<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> entry : implMaps.entrySet()) {
                        Class<? extends IBankServiceDesc> bizInterfaceClass = entry.getKey();
                        List<Class<? extends IBankService>> implClasses = entry.getValue();
                        AtomicBizMeta atomicBizMeta = getBizMeta(bizMetas, bizInterfaceClass);
                        if (Objects.nonNull(atomicBizMeta)) {
                            BizInfo bizInfo = new BizInfo();
                            infoBizs.add(bizInfo);
                            bizInfo.setBizInterfaceClassName(atomicBizMeta.getBizInterface().getName());
                            bizInfo.setBizName(atomicBizMeta.getBizName());
                            bizInfo.setSubBizName(atomicBizMeta.getSubBizName());
                            bizInfo.setBizDesc(atomicBizMeta.getBizDesc());
                            List<BankImplInfo> infoBankImpls = new ArrayList<>(implClasses.size());
                            bizInfo.setBankImpls(infoBankImpls);
                            for (Class<? extends IBankService> implClass : implClasses) {
                                BankImplInfo bankImplInfo = new BankImplInfo();
                                infoBankImpls.add(bankImplInfo);
                                // The class name comes from the Class object. The business code,
                                // description and developer come from the instance returned by the
                                // bundle manager.
                                IBankService bankService = bankBundleManager.getImpl(implClass);
                                bankImplInfo.setClassName(implClass.getName());
                                bankImplInfo.setBizCode(bankService.getBizCode());
                                bankImplInfo.setBizDesc(bankService.getBizDesc());
                                bankImplInfo.setDeveloper(bankService.getDeveloper());
                            }
                        }
                    }
                }
                // Appended after all of this bank's versions are built. For example, a bank with
                // versions A and B adds A and then B to the flat list.
                infoBankVersions.addAll(tempBankVersionInfos);
            }

            // One entry per business meta, with no bank implementations attached, whether or not
            // any version implements that meta.
            for (AtomicBizMeta meta : bizMetas) {
                BizInfo bizInfo = new BizInfo();
                infoBizs.add(bizInfo);
                bizInfo.setBizInterfaceClassName(meta.getBizInterface().getName());
                bizInfo.setBizName(meta.getBizName());
                bizInfo.setSubBizName(meta.getSubBizName());
                bizInfo.setBizDesc(meta.getBizDesc());
            }

            // The global configs are added after the per-version ones, using the same item mapping
            // as above.
            for (PropertyConfig propertyConfig : propertyConfigs) {
                PropertyConfigInfo infoPropertyConfig = new PropertyConfigInfo();
                infoPropertyConfig.setPropertyConfigID(propertyConfig.getPropertyConfigID());
                infoPropertyConfig.setConfigName(propertyConfig.getConfigName());
                infoPropertyConfig.setPropertyName(propertyConfig.getPropertyName().name());
                infoPropertyConfig.setConfigDesc(propertyConfig.getConfigDesc());

                List<PropertyConfigItem> configItems = propertyConfig.getAllPropertyConfigItems();
                List<PropertyConfigItemInfo> itemInfos = new ArrayList<>(configItems.size());
                infoPropertyConfig.setConfigItems(itemInfos);
                for (PropertyConfigItem item : configItems) {
                    PropertyConfigItemInfo itemInfo = new PropertyConfigItemInfo();
                    itemInfos.add(itemInfo);
                    itemInfo.setKey(item.getKey());
                    itemInfo.setName(item.getName());
                    itemInfo.setDesc(item.getDesc());
                    itemInfo.setMinValueNum(item.getMinValueNum());
                    itemInfo.setMaxValueNum(item.getMaxValueNum());
                    itemInfo.setSourceNames(item.getSourceNames());
                    itemInfo.setSourceValues(item.getSourceValues());
                    itemInfo.setDefaultValues(item.getDefaultValues());
                    itemInfo.setReadonly(item.isReadonly());
                    itemInfo.setAccNo(item.isAccNo());
                    itemInfo.setType(item.getType());
                    itemInfo.setMustInput(item.isMustInput());
                }
                infoPropertyConfigs.add(infoPropertyConfig);
            }
            // Set last, so the fast path in contribute never returns a half-built snapshot.
            inited = true;
        }
    }

    /**
     * Linear search that returns the first meta whose business interface equals the given class,
     * or null when none matches.
     */
    private AtomicBizMeta getBizMeta(Collection<AtomicBizMeta> metas, Class<? extends IBankServiceDesc> bizInterfaceClass) {
        for (AtomicBizMeta meta : metas) {
            if (meta.getBizInterface().equals(bizInterfaceClass)) {
                return meta;
            }
        }
        return null;
    }
}
