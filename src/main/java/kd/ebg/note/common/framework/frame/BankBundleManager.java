/*
 * Builds, at startup, a registry of bank plugins and the business interfaces they implement, then
 * answers lookups for the implementation a given bank version should use. init first copies
 * per-bank concurrency counts from a JSON property into system properties. It then gathers
 * interface metadata from the AtomicBizMetaCollector beans, validates each BankMetaDataCollector,
 * and turns every version a collector describes into a BankVersion, grouped into a Bank by short
 * name. Each BankVersion carries an implMap from business interface to the implementation classes
 * assignable to it, and one instance per implementation class is cached in bizImplClass2Impl. Most
 * lookups read the maps that init fills, so they need init to have run first. When an interface
 * has several implementations, a customer route or each implementation's match(request) picks one.
 */
package kd.ebg.note.common.framework.frame;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.bank.api.IBankServiceDesc;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankConfig;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.egf.common.utils.CheckUtil;
import kd.ebg.egf.common.utils.JsonUtil;
import kd.ebg.egf.common.utils.file.FieldUtils;
import kd.ebg.egf.common.utils.string.StrUtil;
import kd.ebg.note.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.note.common.framework.bank.meta.BankVersionMetaInfo;
import kd.ebg.note.common.framework.properties.GlobalPropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfig;
import kd.ebg.note.common.framework.route.RouteMatchType;
import kd.ebg.note.common.framework.route.RouteMeta;
import kd.ebg.note.common.framework.services.BankInterfaceRouteService;
import kd.ebg.note.common.model.BankInterfaceRoute;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Value;

@Component
public class BankBundleManager {
    private static EBGLogger logger = EBGLogger.getInstance()
            .getLogger(BankBundleManager.class);

    /**
     * Filled by Spring from the ebservice.bank.concurrentCount property. init expects a JSON
     * object whose keys are bank identifiers and whose values are counts, and skips that step when
     * the string is empty.
     */
    @Value("${ebservice.bank.concurrentCount}")
    private String conCountJson;
    //银行元数据收集对象集合
    private List<BankMetaDataCollector> bankMetaDataCollectorList;
    //原子业务元数据集合
    private List<AtomicBizMetaCollector> atomicBizMetaCollectorList;
    //版本登录参数
    private Map<String, List<BankLoginConfig>> bankVersionMapConfig;
    //版本密码证书
    private Map<String, List<BankConfig>> bankPwdCertMapConfig;
    //版本属性配置
    private Map<String, PropertyConfig> bankVersionMapPropertyConfig;

    //业务原子接口元记录集合
    private List<AtomicBizMeta> bizMetas;
    /**
     * Holds interface metadata from collectors whose type is not BIZ. It is filled by
     * dealAtomicBizMetaCollector alongside bizMetas.
     */
    private List<AtomicBizMeta> sysMetas;

    /**
     * Holds every business interface named by any collected AtomicBizMeta, business and system
     * alike. Bank registration tests each implementation class against this list, so it must be
     * complete before banks are processed.
     */
    private List<Class<? extends IBankServiceDesc>> bizInterfaceList;

    /**
     * Keyed by bankVersionID with exact, case-sensitive keys. A later registration with the same
     * ID replaces the earlier one.
     */
    private Map<String, BankVersion> bankVersionMap;

    //银行版本与分包的码值映射关系
    private Map<String, String> split4SubRange;

    //银行版本简码对应银行名称别名
    private Map<String, List<String>> bankKeyWordsMap;

    /**
     * Keyed by bank short name. Several versions of one bank share a single Bank entry here.
     */
    private Map<String, Bank> bankMap;
    //业务实现类映射
    private Map<Class<? extends IBankService>, IBankService> bizImplClass2Impl;

    /**
     * Receives each bank's PropertyConfig through registryPropertyConfig as versions are
     * registered.
     */
    private final GlobalPropertyConfig globalPropertyConfig;

    /**
     * Supplies the per-customer route consulted when an interface has more than one
     * implementation.
     */
    private final BankInterfaceRouteService routeService;


    // 用于配置简码关键字
    public List<String> getKeyWords(String bankVersion) {
        // This map is separate from the keyNames held in each version's BankVersionMetaInfo, which
        // getBankKeyWords reads. It is created lazily because init never sets it, and an unknown
        // version yields null.
        if (bankKeyWordsMap == null) {
            bankKeyWordsMap = new HashMap<>(16);
        }
        return bankKeyWordsMap.get(bankVersion);
    }

    // 用于配置简码关键字
    public void setKeyWords(String bankVersion, List<String> list) {
        // Replaces any list already stored for the version.
        if (bankKeyWordsMap == null) {
            bankKeyWordsMap = new HashMap<>(16);
        }
        bankKeyWordsMap.put(bankVersion, list);
    }

    public Map<String, String> getSplit4SubRange() {
        return split4SubRange;
    }

    public void setSplit4SubRange(Map<String, String> split4SubRange) {
        this.split4SubRange = split4SubRange;
    }

    public String getConCountJson() {
        return conCountJson;
    }

    public void setConCountJson(String conCountJson) {
        this.conCountJson = conCountJson;
    }

    public List<BankMetaDataCollector> getBankMetaDataCollectorList() {
        return bankMetaDataCollectorList;
    }

    public void setBankMetaDataCollectorList(List<BankMetaDataCollector> bankMetaDataCollectorList) {
        this.bankMetaDataCollectorList = bankMetaDataCollectorList;
    }

    public List<AtomicBizMetaCollector> getAtomicBizMetaCollectorList() {
        return atomicBizMetaCollectorList;
    }

    public void setAtomicBizMetaCollectorList(List<AtomicBizMetaCollector> atomicBizMetaCollectorList) {
        this.atomicBizMetaCollectorList = atomicBizMetaCollectorList;
    }

    public Map<String, List<BankLoginConfig>> getBankVersionMapConfig() {
        return bankVersionMapConfig;
    }

    public void setBankVersionMapConfig(Map<String, List<BankLoginConfig>> bankVersionMapConfig) {
        this.bankVersionMapConfig = bankVersionMapConfig;
    }

    public Map<String, List<BankConfig>> getBankPwdCertMapConfig() {
        return bankPwdCertMapConfig;
    }

    public void setBankPwdCertMapConfig(Map<String, List<BankConfig>> bankPwdCertMapConfig) {
        this.bankPwdCertMapConfig = bankPwdCertMapConfig;
    }

    public Map<String, PropertyConfig> getBankVersionMapPropertyConfig() {
        return bankVersionMapPropertyConfig;
    }

    public void setBankVersionMapPropertyConfig(Map<String, PropertyConfig> bankVersionMapPropertyConfig) {
        this.bankVersionMapPropertyConfig = bankVersionMapPropertyConfig;
    }

    public void setBizMetas(List<AtomicBizMeta> bizMetas) {
        this.bizMetas = bizMetas;
    }

    public List<AtomicBizMeta> getSysMetas() {
        return sysMetas;
    }

    public void setSysMetas(List<AtomicBizMeta> sysMetas) {
        this.sysMetas = sysMetas;
    }

    public List<Class<? extends IBankServiceDesc>> getBizInterfaceList() {
        return bizInterfaceList;
    }

    public void setBizInterfaceList(List<Class<? extends IBankServiceDesc>> bizInterfaceList) {
        this.bizInterfaceList = bizInterfaceList;
    }

    public Map<String, BankVersion> getBankVersionMap() {
        return bankVersionMap;
    }

    public void setBankVersionMap(Map<String, BankVersion> bankVersionMap) {
        this.bankVersionMap = bankVersionMap;
    }

    public Map<String, Bank> getBankMap() {
        return bankMap;
    }

    public void setBankMap(Map<String, Bank> bankMap) {
        this.bankMap = bankMap;
    }

    public Map<Class<? extends IBankService>, IBankService> getBizImplClass2Impl() {
        return bizImplClass2Impl;
    }

    public void setBizImplClass2Impl(Map<Class<? extends IBankService>, IBankService> bizImplClass2Impl) {
        this.bizImplClass2Impl = bizImplClass2Impl;
    }


    public GlobalPropertyConfig getGlobalPropertyConfig() {
        return globalPropertyConfig;
    }

    public BankInterfaceRouteService getRouteService() {
        return routeService;
    }

    /**
     * Returns null for an unknown ID. It throws NullPointerException if called before init has
     * created the map.
     */
    public BankVersion getBankVersionInfo(String bankVersionID) {
        return bankVersionMap.get(bankVersionID);
    }

    /**
     * Called by the container with the collector beans. The registries stay null until init runs
     * after construction.
     */
    public BankBundleManager(GlobalPropertyConfig config, BankInterfaceRouteService service,
                             List<BankMetaDataCollector> list, List<AtomicBizMetaCollector> collectors) {
        this.globalPropertyConfig = config;
        this.routeService = service;
        this.bankMetaDataCollectorList = list;
        this.atomicBizMetaCollectorList = collectors;
    }

    /**
     * Runs once after injection. It rebuilds every registry from fresh containers, so calling it
     * again discards earlier registrations and cached instances, though system properties already
     * set remain.
     */
    @PostConstruct
    public void init() {
        logger.info("加载银行前置机并发锁数量...");
        if (!StringUtils.isEmpty(conCountJson)) {

            // Each entry becomes a system property named key plus "_concurrentCount". For example,
            // {"X":5} sets X_concurrentCount to "5".
            Map<String, Integer> bankConCountMap = (Map) JSONObject.parseObject(conCountJson);
            for (Map.Entry<String, Integer> entry : bankConCountMap.entrySet()) {
                logger.info(entry.getKey() + "前置机并发锁数量：" + entry.getValue());
                String key = entry.getKey() + "_concurrentCount";
                System.setProperty(key, String.valueOf(entry.getValue()));
            }
        }


        logger.info("开始初始化业务系统...");
        // Containers are created here rather than at declaration, so every registry is empty at
        // the start of init. The maps that lookups also write to, bizImplClass2Impl and
        // bankVersionMapPropertyConfig, are concurrent maps.
        bizMetas = Lists.newArrayList();
        sysMetas = Lists.newArrayList();
        bizInterfaceList = Lists.newArrayList();
        bankVersionMap = Maps.newHashMap();
        bankMap = Maps.newHashMap();
        bizImplClass2Impl = Maps.newConcurrentMap();

        bankVersionMapConfig = Maps.newHashMap();
        bankPwdCertMapConfig = Maps.newHashMap();
        bankVersionMapPropertyConfig = Maps.newConcurrentMap();
        split4SubRange = Maps.newHashMap();


        //加载业务接口元信息
        Preconditions.checkNotNull(atomicBizMetaCollectorList, ResManager.loadKDString("支持的业务接口不能为空。", "BankBundleManager_0", "ebg-note-common", new Object[0]));
        // Atomic metadata must be loaded before any bank, because bank registration matches
        // implementation classes against bizInterfaceList.
        atomicBizMetaCollectorList.forEach(this::dealAtomicBizMetaCollector);

        //加载银行对象，并包含业务实现
        if (CollectionUtils.isNotEmpty(bankMetaDataCollectorList)) {
            // The filter validates each collector's primary version metadata and its
            // implementation list. Any failure, including a null collector, is logged and that
            // collector is skipped instead of aborting startup. Extension version metadata is not
            // checked by this filter.
            bankMetaDataCollectorList.stream().filter(bankMetaDataCollector -> {
                boolean result = true;
                try {
                    Preconditions.checkNotNull(bankMetaDataCollector, ResManager.loadKDString("银行插件元信息对象不能为空。", "BankBundleManager_1", "ebg-note-common", new Object[0]));

                    BankVersionMetaInfo bankVersionMetaInfo = bankMetaDataCollector.getBankVersionMetaInfo();
                    Preconditions.checkNotNull(bankVersionMetaInfo, ResManager.loadKDString("银行插件实现 银行版本元数据不能为空。", "BankBundleManager_2", "ebg-note-common", new Object[0]));
                    String bankShortName = bankVersionMetaInfo.getBankShortName();
                    String bankVersionID = bankVersionMetaInfo.getBankVersionID();
                    String bankName = bankVersionMetaInfo.getBankName();
                    List<String> keyNames = bankVersionMetaInfo.getKeyNames();
                    Preconditions.checkState(StrUtil.isNotBlank(bankShortName), ResManager.loadKDString("银行简码 bankShortName 不能为空。", "BankBundleManager_3", "ebg-note-common", new Object[0]));
                    Preconditions.checkState(StrUtil.isNotBlank(bankVersionID), String.format(ResManager.loadKDString("银行插件:%s银行版本简码 bankVersionID 不能为空。", "BankBundleManager_21", "ebg-note-common", new Object[0]), bankVersionID));

                    // Both codes must pass CheckUtil.checkNumberWord; the message requires letters
                    // or digits only.
                    Preconditions.checkState(CheckUtil.checkNumberWord(bankVersionID), ResManager.loadKDString("银行版本简码 bankVersionID 必须为字母或者数字。", "BankBundleManager_6", "ebg-note-common", new Object[0]));
                    Preconditions.checkState(CheckUtil.checkNumberWord(bankShortName), String.format(ResManager.loadKDString("银行插件:%s银行简码 bankShortName 必须为字母或者数字。", "BankBundleManager_22", "ebg-note-common", new Object[0]), bankVersionID));
                    Preconditions.checkNotNull(keyNames, String.format(ResManager.loadKDString("银行插件:%s银行别名不能为空。", "BankBundleManager_23", "ebg-note-common", new Object[0]), bankVersionID));
                    Preconditions.checkState(StrUtil.isNotBlank(bankName), String.format(ResManager.loadKDString("银行插件:%s银行名不能为空。", "BankBundleManager_24", "ebg-note-common", new Object[0]), bankVersionID));

                    List<Class<? extends IBankService>> bizImplClasses = bankMetaDataCollector.getBizImplClasses();
                    Preconditions.checkNotNull(bizImplClasses, String.format(ResManager.loadKDString("银行插件:%s业务实现接口不能为空。", "BankBundleManager_29", "ebg-note-common", new Object[0]), bankVersionID));
                    // A version with no implementation classes is rejected, since it could serve
                    // no interface.
                    Preconditions.checkState(!bizImplClasses.isEmpty(), String.format(ResManager.loadKDString("银行插件:%s业务实现接口不能为空。", "BankBundleManager_30", "ebg-note-common", new Object[0]), bankVersionID));

                    List<BankLoginConfig> bankLoginConfigs = bankMetaDataCollector.getBankLoginConfig();
                    // Missing login parameters or a null property config only produce a warning;
                    // the collector is still registered.
                    if (Objects.isNull(bankLoginConfigs) || bankLoginConfigs.isEmpty()) {
                        logger.warn("银行插件 : {} 没有定义连接银行需要的参数", bankVersionID);
                    }


                    PropertyConfig propertyConfig = bankMetaDataCollector.getPropertyConfig();
                    if (Objects.isNull(propertyConfig)) {
                        logger.warn("银行插件 : {} 返回的插件配置为 null", bankVersionID);
                    }

                } catch (Exception e) {
                    logger.warn("银行插件加载失败", e);
                    result = false;
                }
                return result;
            }).forEach(this::dealBankMetaDataCollector);
        }


        logger.info("业务接口个数 : {}", bizMetas.size());
        bizMetas.forEach(atomicBizMeta -> logger.info(atomicBizMeta.toString()));

        logger.info("系统接口个数 : {}", sysMetas.size());
        sysMetas.forEach(atomicBizMeta -> logger.info(atomicBizMeta.toString()));

        // This count covers every collector supplied, including any the filter skipped. The keys
        // logged next are the versions actually registered.
        if (CollectionUtils.isNotEmpty(bankMetaDataCollectorList)) {
            logger.info("找到 {} 个银行插件实现", bankMetaDataCollectorList.size());
        } else {
            logger.info("找到 {} 个银行插件实现", "0");
        }
        bankVersionMap.keySet().forEach(logger::info);
        logger.info("初始化完成...");
    }


    /*
     *    处理业务接口原子元信息
     *    将原子元信息添加到集合中
     */
    private void dealAtomicBizMetaCollector(AtomicBizMetaCollector atomicBizMetaCollector) {
        // A null metadata list is ignored. A null entry or a null business interface throws, and
        // since init does not catch it here, startup fails.
        List<AtomicBizMeta> atomicBizMetas = atomicBizMetaCollector.getAtomicBizMeta();
        if (Objects.nonNull(atomicBizMetas)) {
            atomicBizMetas.forEach(atomicBizMeta -> {
                Preconditions.checkNotNull(atomicBizMeta, ResManager.loadKDString("接口元信息对象 AtomicBizMeta 不能为空。", "BankBundleManager_12", "ebg-note-common", new Object[0]));
                Preconditions.checkNotNull(atomicBizMeta.getBizInterface(), ResManager.loadKDString("接口元信息中 业务接口 不能为空。", "BankBundleManager_13", "ebg-note-common", new Object[0]));
                // Interfaces from business and system collectors both go into this one list.
                bizInterfaceList.add(atomicBizMeta.getBizInterface());
            });
            // Only BIZ collectors feed bizMetas; every other type goes to sysMetas.
            if (AtomicMetaType.BIZ == atomicBizMetaCollector.type()) {
                bizMetas.addAll(atomicBizMetas);
            } else {
                sysMetas.addAll(atomicBizMetas);
            }
        }
    }

    /*
     *   处理银行元数据收集对象
     *   维护版本和银行简码
     */
    private void dealBankMetaDataCollector(BankMetaDataCollector bankMetaDataCollector) {

        // The primary version and each extension version are registered separately. They all share
        // this collector's implementation classes, login parameters, configs and property config,
        // so one plugin can serve several bankVersionIDs.
        BankVersionMetaInfo bankVersionMetaInfo = bankMetaDataCollector.getBankVersionMetaInfo();
        dealBankMetaDataCollector(bankMetaDataCollector, bankVersionMetaInfo);
        List<BankVersionMetaInfo> extBankVersionMetaInfos = bankMetaDataCollector.getBankVersionExtMetaInfos();
        if (extBankVersionMetaInfos != null && extBankVersionMetaInfos.size() > 0) {
            for (BankVersionMetaInfo metaInfo : extBankVersionMetaInfos) {
                dealBankMetaDataCollector(bankMetaDataCollector, metaInfo);
            }
        }
    }

    /**
     * 银行版本
     **/
    private void dealBankMetaDataCollector(BankMetaDataCollector bankMetaDataCollector, BankVersionMetaInfo bankVersionMetaInfo) {
        // Registers one version. It records the version's configs by bankVersionID, builds its
        // BankVersion and implMap, attaches it to the Bank for its short name, and instantiates
        // its implementation classes. The ID-keyed maps use put, so a repeated bankVersionID keeps
        // the last registration.
        String bankShortName = bankVersionMetaInfo.getBankShortName();
        String bankVersionID = bankVersionMetaInfo.getBankVersionID();
        //银行别名
        List<String> keyNames = bankVersionMetaInfo.getKeyNames();

        List<Class<? extends IBankService>> bizImplClasses = bankMetaDataCollector.getBizImplClasses();

        List<Class<? extends IBankBatchSeqIDCreator>> batchSeqIDClasses = bankMetaDataCollector.getBatchSeqIDClasses();

        List<Class<? extends IBankDetailSeqIDCreator>> detailSeqIDClasses = bankMetaDataCollector.getDetailSeqIDClasses();

        List<BankLoginConfig> bankLoginConfigs = bankMetaDataCollector.getBankLoginConfig();
        //这是密码以及证书信息

        List<BankConfig> bankConfigs = bankMetaDataCollector.getBankConfig();

        PropertyConfig propertyConfig = bankMetaDataCollector.getPropertyConfig();
        bankVersionMapConfig.put(bankVersionID, bankLoginConfigs);
        bankPwdCertMapConfig.put(bankVersionID, bankConfigs);
        // Stores whatever the collector returns, including null. In that case getBankSplit returns
        // null instead of its default.
        split4SubRange.put(bankVersionID, bankMetaDataCollector.getSplit4SubRange());

        if (Objects.nonNull(propertyConfig)) {
            // Only a non-null property config is registered globally and recorded per version.
            this.globalPropertyConfig.registryPropertyConfig(propertyConfig);
            this.bankVersionMapPropertyConfig.put(bankVersionID, propertyConfig);
        }

        BankVersion bankVersion = new BankVersion();
        bankVersion.setBankLoginConfigs(bankLoginConfigs);
        bankVersion.setBankConfigs(bankConfigs);
        bankVersion.setBankVersionID(bankVersionID);
        bankVersion.setBankName(bankVersionMetaInfo.getBankName());
        bankVersion.setBankVersionMetaInfo(bankVersionMetaInfo);
        bankVersion.setConcurrentCount(bankVersionMetaInfo.getConcurrentCount());
        bankVersion.setBizImplClasses(bizImplClasses);

        bankVersion.setBatchSeqIDClasses(batchSeqIDClasses);
        bankVersion.setDetailSeqIDClasses(detailSeqIDClasses);
        bankVersion.setPropertyConfig(propertyConfig);
        bankVersion.setBankVersionName(bankVersionMetaInfo.getBankVersionName());
        // Every version registered here starts as available.
        bankVersion.setAvailable(true);
        bankVersion.setShowInJdy(bankMetaDataCollector.showInJdy());
        bankVersion.setBankPropertyFunItems(null);

        //基于原子接口统计业务实现类映射关系
        Map<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> implMap = Maps.newHashMap();
        // For each known interface, collects the implementation classes assignable to it, in the
        // collector's order. That order matters because several lookups take the first entry. A
        // class implementing two known interfaces is listed under both. An interface with no
        // implementation gets no key, which the lookups treat as unsupported.
        bizInterfaceList.forEach(bizInterface -> bizImplClasses.forEach(implClass -> {
            if (bizInterface.isAssignableFrom(implClass)) {
                if (implMap.containsKey(bizInterface)) {
                    List<Class<? extends IBankService>> implList = implMap.get(bizInterface);
                    implList.add(implClass);
                } else {
                    List<Class<? extends IBankService>> implList = Lists.newArrayList();
                    implList.add(implClass);
                    implMap.put(bizInterface, implList);
                }
            }

        }));

        bankVersion.setImplMap(implMap);

        bankVersionMap.put(bankVersionID, bankVersion);


        // Versions that share a short name join one Bank. The first version to arrive supplies the
        // bank's name and description; later ones only add their keywords and themselves.
        if (bankMap.containsKey(bankShortName)) {
            Bank bank = bankMap.get(bankShortName);
            bank.addBankNameKeyWord(keyNames);
            bank.addBankVersion(bankVersion);
        } else {
            Bank bank = new Bank();
            bank.setBankName(bankVersionMetaInfo.getBankName());
            bank.setBankShortName(bankShortName);
            bank.setBankDescription(bankVersionMetaInfo.getDescription());
            bank.setBankNameKeyWords(keyNames);
            bank.addBankVersion(bankVersion);
            bankMap.put(bankShortName, bank);
        }
        //注册实现类
        for (List<Class<? extends IBankService>> implClassList : implMap.values()) {
            // Instantiates each implementation class at startup so construction problems show up
            // early.
            initBizImpl(implClassList);
        }

    }

    private void initBizImpl(List<Class<? extends IBankService>> implClassList) {
        for (Class<? extends IBankService> implClass : implClassList) {
            if (!bizImplClass2Impl.containsKey(implClass)) {
                //部分业务实现类，并不是单例，所有此处仅仅实例化一次，用于预检查，防止程序中重复实例化
                IBankService impl;
                try {
                    // Needs an accessible no-arg constructor. If construction throws, the failure
                    // is only logged and the class stays uncached, so getImpl tries to construct
                    // it again on later requests.
                    impl = implClass.newInstance();
                    bizImplClass2Impl.putIfAbsent(implClass, impl);
                } catch (Exception e) {
                    logger.warn("业务实现类，实例化失败", e);
                }

            }
        }

    }

    /**
     * Looks the manager up from the Spring context, for callers that are not injected themselves.
     */
    public static BankBundleManager getInstance() {
        return SpringContextUtil.getBean(BankBundleManager.class);
    }

    /**
     * Scans every bank's versions, comparing IDs case-insensitively, unlike the exact-key lookups
     * elsewhere. Returns null when nothing matches.
     */
    public String getBankShortName(String bankVersionId) {
        for (Map.Entry<String, Bank> entry : bankMap.entrySet()) {
            Bank bank = entry.getValue();
            for (BankVersion version : bank.getBankVersions()) {
                if (version.getBankVersionID().equalsIgnoreCase(bankVersionId)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Takes the first implementation class listed for the interface, with no routing or match
     * check. Returns null, rather than throwing, for an unknown version or an unsupported
     * interface.
     */
    public <T extends IBankService> T getSyncAccountImpl(String bankVersionID, Class<T> bizInterface) {
        if (bankVersionMap.containsKey(bankVersionID)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionID);
            List<Class<? extends IBankService>> implClassList = bankVersion.getImplMap().get(bizInterface);
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                return (T) getImpl(implClassList.get(0));
            }
        }
        return null;
    }

    /**
     * Selects the implementation whose fully qualified class name equals name. It throws a
     * pre-check exception for a null name, an unknown version, an unsupported interface, or a name
     * not among that interface's implementations.
     */
    public <T extends IBankService> T getImplByClassName(String bankVersionId, Class<T> tClass, String name) {
        if (name == null) {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("s：%s的接口实现类为空，请通过日志检查", "BankBundleManager_31", "ebg-note-common", new Object[0]), bankVersionId));
        } else if (bankVersionMap.containsKey(bankVersionId)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionId);
            List<Class<? extends IBankService>> implClassList = bankVersion.getImplMap().get(tClass);
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                Class<? extends IBankService> implClass = implClassList.stream().filter((impl) -> {
                    return impl.getName().equals(name);
                }).findFirst().orElseThrow(() -> {
                    return EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("s:%1$s 银行不支持该业务接口%2$s。", "BankBundleManager_25", "ebg-note-common", new Object[0]), bankVersionId, tClass.getSimpleName()));
                });
                return (T) getImpl(implClass);
            } else {
                throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("s:%1$s 银行不支持该业务接口%2$s。", "BankBundleManager_25", "ebg-note-common", new Object[0]), bankVersionId, tClass.getSimpleName()));
            }
        } else {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("不支持的 s：%s。", "BankBundleManager_26", "ebg-note-common", new Object[0]), bankVersionId));
        }
    }

    /**
     * Works like getSyncAccountImpl, except that an unknown version throws while a missing
     * implementation yields null.
     */
    public <T extends IBankServiceDesc> T getImplOrNull(String bankVersionID, Class<T> bizInterface) {
        if (bankVersionMap.containsKey(bankVersionID)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionID);
            List<Class<? extends IBankService>> implClassList = bankVersion.getImplMap().get(bizInterface);
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                return (T) getImpl(implClassList.get(0));
            }
            return null;


        } else {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("不支持的 bankVersionID：%s。", "BankBundleManager_27", "ebg-note-common", new Object[0]), bankVersionID));
        }
    }

    /**
     * Returns "," for a version that was never registered.
     */
    public String getBankSplit(String bankVersionID) {
        if (split4SubRange.containsKey(bankVersionID)) {
            return split4SubRange.get(bankVersionID);
        }
        return ",";
    }


    /**
     * These creators are not cached: a new instance of the first listed class is built on every
     * call. A failed construction is logged and null is returned. An unknown version throws, and a
     * version without creators yields null.
     */
    public <T extends IBankServiceDesc> T getBatchSeqIdImplOrNull(String bankVersionID) {
        if (bankVersionMap.containsKey(bankVersionID)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionID);
            List<Class<? extends IBankBatchSeqIDCreator>> implClassList = bankVersion.getBatchSeqIDClasses();
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                IBankBatchSeqIDCreator impl = null;
                try {
                    impl = implClassList.get(0).newInstance();
                } catch (Exception e) {
                    logger.warn("业务实现类，实例化失败", e);
                }
                return (T) impl;

            }
            return null;

        } else {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("不支持的 bankVersionID：%s。", "BankBundleManager_27", "ebg-note-common", new Object[0]), bankVersionID));
        }
    }

    /**
     * Same rules as getBatchSeqIdImplOrNull, applied to the detail sequence creator classes.
     */
    public <T extends IBankServiceDesc> T getDetailSeqIdImplOrNull(String bankVersionID) {
        if (bankVersionMap.containsKey(bankVersionID)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionID);
            List<Class<? extends IBankDetailSeqIDCreator>> implClassList = bankVersion.getDetailSeqIDClasses();
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                IBankDetailSeqIDCreator impl = null;
                try {
                    impl = implClassList.get(0).newInstance();
                } catch (Exception e) {
                    logger.warn("业务实现类，实例化失败", e);
                }
                return (T) impl;

            }
            return null;

        } else {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("不支持的 bankVersionID：%s。", "BankBundleManager_27", "ebg-note-common", new Object[0]), bankVersionID));
        }
    }


    /**
     * Both config lookups return null for unknown versions. They can also return null for a
     * registered version whose collector supplied none.
     */
    public List<BankLoginConfig> getBankLoginConfig(String bankVersionID) {
        return bankVersionMapConfig.get(bankVersionID);
    }

    public List<BankConfig> getBankConfig(String bankVersionID) {
        return bankPwdCertMapConfig.get(bankVersionID);
    }

    /**
     * Returns the cached instance when present. Otherwise it constructs one, caches it only if
     * construction succeeded, and returns it, or returns null on failure.
     */
    public IBankService getImpl(Class<? extends IBankService> implClass) {
        if (bizImplClass2Impl.containsKey(implClass)) {
            return bizImplClass2Impl.get(implClass);
        }
        /*
         *  兜底策略
         *  缓存中没有时直接实例化
         */
        IBankService impl = null;
        try {
            impl = implClass.newInstance();
        } catch (Exception e) {
            logger.warn("业务实现类，实例化失败", e);
        }
        if (Objects.nonNull(impl))
            bizImplClass2Impl.putIfAbsent(implClass, impl);
        return impl;
    }

    /**
     * 路由是否匹配
     *
     * @param request 请求
     * @param route   路由
     * @return boolean
     */
    private boolean routeMatch(Object request, BankInterfaceRoute route) {
        // Exactly one of three primary fields is compared, chosen in priority order: subBizType
        // when the route has a sub-business value, else use when it has a use value, else
        // explanation. Every RouteMeta in the route's extData JSON must also match, so the result
        // is the AND of all checks.
        boolean result = true;
        if (Objects.nonNull(route.getSubBizMatchValue())) {
            // Request fields are read by name through FieldUtils, so request objects need fields
            // with these names.
            result = result && RouteMatchType.getMatchType(route.getSubBizMatchType()).match(route.getSubBizMatchValue(), FieldUtils.getFieldValue(request, "subBizType"));
        } else if (Objects.nonNull(route.getUseMatchValue())) {
            result = result && RouteMatchType.getMatchType(route.getUseMatchType()).match(route.getUseMatchValue(), FieldUtils.getFieldValue(request, "use"));
        } else {
            result = result && RouteMatchType.getMatchType(route.getExplanationMatchType()).match(route.getExplanationMatchValue(), FieldUtils.getFieldValue(request, "explanation"));
        }
        if (Objects.nonNull(route.getExtData())) {
            List<RouteMeta> routeMetas = JsonUtil.json2Array(route.getExtData(), RouteMeta.class);
            for (RouteMeta meta : routeMetas) {
                result = result && RouteMatchType.getMatchType(meta.getMatchType()).match(meta.getMatchFieldValue(), FieldUtils.getFieldValue(request, meta.getMatchFieldName()));
            }
        }
        return result;
    }

    public IBankService getImpl(Class<?> interfaceClass, List<Class<? extends IBankService>> implClassList, Object request) {
        // A single implementation is returned directly, without routing or a match(request) check.
        if (implClassList.size() == 1) {
            return getImpl(implClassList.get(0));
        } else {
            // The route is looked up with the customer and version held in the current EBContext,
            // not with any bankVersionID the caller passed to another overload.
            String customID = EBContext.getContext().getCustomID();
            String bankVersionID = EBContext.getContext().getBankVersionID();
            // 获取客户在该版本下的接口路由
            BankInterfaceRoute route = routeService.getRoute(customID, bankVersionID, interfaceClass.getName());
            IBankService impl = null;
            // A route applies only when it matches the request and names one of this interface's
            // implementation classes. Otherwise impl stays null and selection falls through to
            // match(request).
            if (Objects.nonNull(route) && routeMatch(request, route)) {
                impl = implClassList.stream().
                        filter(implClass ->
                                implClass.getName().equals(route.getClassName())).findFirst().map(this::getImpl).orElse(null);
            }
            if (Objects.isNull(impl)) {
                // Checks the request type against the interface's match parameter first, so a
                // wrong request type fails with IllegalArgumentException before any
                // implementation's match runs.
                checkMatchParameterType(interfaceClass, request);
                // The first implementation, in implMap order, whose match(request) returns true
                // wins. For example, with implementations A then B that both match, A is returned.
                // If none matches, a pre-check exception is thrown.
                impl = implClassList.stream().map(this::getImpl)
                        .filter(implClassObj -> implClassObj.match(request)).findFirst().orElseThrow(() -> EBExceiptionUtil.preCheckException(ResManager.loadKDString("没有匹配的业务实现类。", "BankBundleManager_18", "ebg-note-common", new Object[0])));
            }
            return impl;

        }
    }

    /**
     * 检查适配银行业务实现类的入参是否与原子业务中的一致
     *
     * @param interfaceClass 接口类
     * @param request        请求
     */
    private void checkMatchParameterType(Class<?> interfaceClass, Object request) {
        // getMethods includes inherited public methods, and only the first method named match in
        // that array is examined; its first parameter type must accept the request. A match method
        // with no parameters, or no match method at all, leaves the request unchecked.
        Method[] methods = interfaceClass.getMethods();
        String methodName = "match";
        for (Method method : methods) {
            if (!methodName.equals(method.getName())) {
                continue;
            }
            if (Objects.nonNull(method)) {
                final Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes != null && parameterTypes.length != 0) {
                    Class<?> parameterType = parameterTypes[0];
                    if (Objects.nonNull(parameterType)) {
                        Preconditions.checkArgument(parameterType.isInstance(request), String.format(ResManager.loadKDString("传入的参数类型不正确,预期 %1$s, 实际 %2$S", "BankBundleManager_28", "ebg-note-common", new Object[0]), parameterType.getSimpleName(), request.getClass().getSimpleName()));
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the keyNames of the version's metadata, which setBankKeyWords can replace. An
     * unknown version gives a new empty list.
     */
    public List<String> getBankKeyWords(String bankVersionID) {
        BankVersion bankVersion = bankVersionMap.get(bankVersionID);
        if (Objects.nonNull(bankVersion)) {
            return bankVersion.getBankVersionMetaInfo().getKeyNames();
        } else {
            return Lists.newArrayList();
        }
    }

    /**
     * The version must be registered. For an unknown ID, bankVersion is null and the next line
     * throws NullPointerException.
     */
    public void setBankKeyWords(String bankVersionID, List<String> keyWords) {
        BankVersion bankVersion = bankVersionMap.get(bankVersionID);
        bankVersion.getBankVersionMetaInfo().setKeyNames(keyWords);
    }


    /**
     * Returns an empty string for an unknown version.
     */
    public String getBankVersionName(String bankVersionID) {
        BankVersion bankVersion = bankVersionMap.get(bankVersionID);
        if (Objects.nonNull(bankVersion)) {
            return bankVersion.getBankVersionName();
        } else {
            return "";
        }
    }

    /**
     * These return live views of the registries, not copies.
     */
    public Collection<Bank> getBanks() {
        return this.bankMap.values();
    }

    public Collection<BankVersion> getBankVersions() {
        return this.bankVersionMap.values();
    }

    public List<AtomicBizMeta> getBizMetas() {
        return bizMetas;
    }


    /**
     * Main lookup: resolves the version and interface to implementation classes, then delegates to
     * the routing overload to choose one. Unknown versions throw. An interface with no
     * implementation also throws, except for the two pretreatment interfaces checked below, for
     * which null is returned.
     */
    public <T extends IBankService> T getImpl(String bankVersionID, Class<T> bizInterface, Object request) {
        if (bankVersionMap.containsKey(bankVersionID)) {
            BankVersion bankVersion = bankVersionMap.get(bankVersionID);
            List<Class<? extends IBankService>> implClassList = bankVersion.getImplMap().get(bizInterface);
            if (!Objects.isNull(implClassList) && !implClassList.isEmpty()) {
                return (T) getImpl(bizInterface, implClassList, request);
            } else {
                /*
                 *  以下接口允许没有业务实现，返回 null
                 *  其余接口没有业务实现时报错
                 */
                if (bizInterface.getName().contains("INoteDetailPretreat") || "IPretreat".equals(bizInterface.getSimpleName())) {
                    return null;
                }
                throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("s:%1$s 银行不支持该业务接口%2$s。", "BankBundleManager_25", "ebg-note-common", new Object[0]), bankVersionID, bizInterface.getSimpleName()));
            }
        } else {
            throw EBExceiptionUtil.preCheckException(String.format(ResManager.loadKDString("不支持的 bankVersionID：%s。", "BankBundleManager_27", "ebg-note-common", new Object[0]), bankVersionID));
        }

    }


}
