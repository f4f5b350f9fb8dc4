/*
 * Mutable descriptor for one version of a bank integration: identity and display text,
 * availability flags, a concurrency count, and the login, bank and property configurations
 * together with the classes that implement its services and create batch and detail sequence IDs.
 * implMap keys each service-description interface to its implementation classes. All collection
 * fields start as null and getters return the stored references, so callers share and can mutate
 * the same lists and map.
 */
package kd.ebg.note.common.framework.frame;

import java.util.List;
import java.util.Map;

import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.bank.api.IBankServiceDesc;
import kd.ebg.egf.common.model.bank.BankConfig;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.note.common.framework.bank.meta.BankVersionMetaInfo;
import kd.ebg.note.common.framework.properties.BankPropertyFunItem;
import kd.ebg.note.common.framework.properties.PropertyConfig;

public class BankVersion {
    private String bankVersionID;
    private String bankVersionName;
    /**
     * Holds the bank's name as text only; the version keeps no reference to a Bank object, whose
     * own list points the other way.
     */
    private String bankName;
    private String bankVersionDescription;
    private String version;
    /**
     * Both flags start false, so a version counts as unavailable and hidden in Jdy until a setter
     * turns them on.
     */
    private boolean available = false;// 是否可用
    private boolean showInJdy = false;// 是否在Jdy中显示
    /**
     * Left at 0 unless set; no bounds are checked here, so negative or zero values are stored as
     * given.
     */
    private int concurrentCount;//并发

    private List<BankLoginConfig> bankLoginConfigs;
    private List<BankConfig> bankConfigs;
    /**
     * Implementation classes are held as Class objects, not instances; nothing here creates them.
     */
    private List<Class<? extends IBankService>> bizImplClasses;
    /**
     * Batch and detail sequence ID creators are kept in separate lists, each typed to its own
     * creator interface.
     */
    private List<Class<? extends IBankBatchSeqIDCreator>> batchSeqIDClasses;
    private List<Class<? extends IBankDetailSeqIDCreator>> detailSeqIDClasses;
    /**
     * Holds a single PropertyConfig, while bankPropertyFunItems below is a separate list set on
     * its own.
     */
    private PropertyConfig propertyConfig;
    private BankVersionMetaInfo bankVersionMetaInfo;//银企互联子节点

    // 原子实现类
    private Map<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> implMap;

    /**
     * Starts null, unlike the lists in Bank, so a caller must set it before adding items.
     */
    private List<BankPropertyFunItem> bankPropertyFunItems;

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankVersionName() {
        return bankVersionName;
    }

    public void setBankVersionName(String bankVersionName) {
        this.bankVersionName = bankVersionName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankVersionDescription() {
        return bankVersionDescription;
    }

    public void setBankVersionDescription(String bankVersionDescription) {
        this.bankVersionDescription = bankVersionDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isShowInJdy() {
        return showInJdy;
    }

    public void setShowInJdy(boolean showInJdy) {
        this.showInJdy = showInJdy;
    }

    public int getConcurrentCount() {
        return concurrentCount;
    }

    public void setConcurrentCount(int concurrentCount) {
        this.concurrentCount = concurrentCount;
    }

    public List<BankLoginConfig> getBankLoginConfigs() {
        return bankLoginConfigs;
    }

    public void setBankLoginConfigs(List<BankLoginConfig> bankLoginConfigs) {
        this.bankLoginConfigs = bankLoginConfigs;
    }

    public List<BankConfig> getBankConfigs() {
        return bankConfigs;
    }

    public void setBankConfigs(List<BankConfig> bankConfigs) {
        this.bankConfigs = bankConfigs;
    }

    public List<Class<? extends IBankService>> getBizImplClasses() {
        return bizImplClasses;
    }

    public void setBizImplClasses(List<Class<? extends IBankService>> bizImplClasses) {
        this.bizImplClasses = bizImplClasses;
    }

    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        return batchSeqIDClasses;
    }

    public void setBatchSeqIDClasses(List<Class<? extends IBankBatchSeqIDCreator>> batchSeqIDClasses) {
        this.batchSeqIDClasses = batchSeqIDClasses;
    }

    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return detailSeqIDClasses;
    }

    public void setDetailSeqIDClasses(List<Class<? extends IBankDetailSeqIDCreator>> detailSeqIDClasses) {
        this.detailSeqIDClasses = detailSeqIDClasses;
    }

    public PropertyConfig getPropertyConfig() {
        return propertyConfig;
    }

    public void setPropertyConfig(PropertyConfig propertyConfig) {
        this.propertyConfig = propertyConfig;
    }

    public BankVersionMetaInfo getBankVersionMetaInfo() {
        return bankVersionMetaInfo;
    }

    public void setBankVersionMetaInfo(BankVersionMetaInfo bankVersionMetaInfo) {
        this.bankVersionMetaInfo = bankVersionMetaInfo;
    }

    /**
     * Returns the live map, so edits through it change this version's registrations.
     */
    public Map<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> getImplMap() {
        return implMap;
    }

    public void setImplMap(Map<Class<? extends IBankServiceDesc>, List<Class<? extends IBankService>>> implMap) {
        this.implMap = implMap;
    }

    public List<BankPropertyFunItem> getBankPropertyFunItems() {
        return bankPropertyFunItems;
    }

    public void setBankPropertyFunItems(List<BankPropertyFunItem> bankPropertyFunItems) {
        this.bankPropertyFunItems = bankPropertyFunItems;
    }

}
