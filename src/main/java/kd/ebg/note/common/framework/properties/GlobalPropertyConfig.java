/*
 * Gives tenant-scoped read and write access to configuration item values, stored through
 * ObjectPropertyService. The container supplies every PropertyConfig. On the first read or write,
 * configInit links the items of each non-bank config back to their owner, while bank configs are
 * linked when they call registryPropertyConfig. Each access builds an ObjectPropertiesKey from the
 * tenant ID, object ID, object name and item key, then reads or writes through the service. Reads
 * fall back to the item's defaults when nothing is stored. getInstance looks the bean up through
 * SpringContextUtil, so PropertyConfigItem's shortcuts reach this same instance.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.framework.service.acnt.BankAcntService;
import kd.ebg.egf.common.framework.service.properties.ObjectPropertyService;
import kd.ebg.egf.common.model.properties.ObjectPropertiesKey;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.springframework.context.ApplicationContext;

/**
 * 属性配置表的实现
 */
@Component
public final class GlobalPropertyConfig {
    /**
     * Assigned by the constructor so the context can be reached statically; it holds the context
     * given to the most recently constructed instance.
     */
    static ApplicationContext applicationContext;

    private final List<PropertyConfig> propertyConfigList;

    /**
     * Holds the configs added through registryPropertyConfig, in call order. The getter returns
     * this live list, not a copy.
     */
    private List<PropertyConfig> bankPropertyConfig = Lists.newArrayList();

    private final BankAcntService bankAcntService;

    private final ObjectPropertyService objectPropertyService;

    public GlobalPropertyConfig(ApplicationContext applicationContext, List<PropertyConfig> propertyConfigList, BankAcntService bankAcntService, ObjectPropertyService objectPropertyService) {
        GlobalPropertyConfig.applicationContext = applicationContext;
        this.propertyConfigList = propertyConfigList;
        this.bankAcntService = bankAcntService;
        this.objectPropertyService = objectPropertyService;
    }

    public static GlobalPropertyConfig getInstance() {
        return SpringContextUtil.getBean(GlobalPropertyConfig.class);
    }

    /**
     * Read and written only while holding this instance's monitor. It becomes true after the first
     * configInit even if propertyConfigList is empty.
     */
    private boolean init = false;

    public List<PropertyConfig> getPropertyConfigList() {
        return propertyConfigList;
    }

    public List<PropertyConfig> getBankPropertyConfig() {
        return bankPropertyConfig;
    }

    /**
     * Skips BankPropertyConfig implementations and their subclasses, because those are linked when
     * they register. The check runs inside the lock, so concurrent first calls do the linking only
     * once.
     */
    private void configInit() {
        synchronized (this) {
            if (!init) {
                for (PropertyConfig propertyConfig : propertyConfigList) {
                    if (!BankPropertyConfig.class.isAssignableFrom(propertyConfig.getClass())) {
                        dealPropertyConfig(propertyConfig);
                    }
                }
            }
            init = true;
        }

    }

    /**
     * Links each item back to its owning config. getKey needs this link, so an item that never
     * passed through here fails checkConfigItem with IllegalStateException.
     */
    private void dealPropertyConfig(PropertyConfig propertyConfig) {
        List<PropertyConfigItem> configItems = propertyConfig.getAllPropertyConfigItems();
        for (PropertyConfigItem item : configItems) {
            item.set_propertyConfig(propertyConfig);
        }
    }

    private void checkConfigItem(PropertyConfigItem configItem) {
        Preconditions.checkNotNull(configItem, ResManager.loadKDString("传入的配置项不能为空。", "GlobalPropertyConfig_0", "ebg-note-common"));
        Preconditions.checkState(Objects.nonNull(configItem.get_propertyConfig()), ResManager.loadKDString("传入的配置项没有初始化。", "GlobalPropertyConfig_1", "ebg-note-common"));
    }

    /**
     * Uses the item's own config ID as the object ID, so a config whose ID equals the NAN flag in
     * any case is rejected with IllegalArgumentException and must use the two-argument overload.
     * When the ID is "common_business" in any case, the object name becomes "receipt" for items
     * typed receipt_upload_param and "ebg" for all others. Any other ID keeps the enum name; for
     * example, an ACC_NO config gives "ACC_NO". The tenant ID comes from RequestContext.get(), so
     * a request context must be present.
     */
    private ObjectPropertiesKey getKey(PropertyConfigItem configItem) {
        checkConfigItem(configItem);
        String customID = RequestContext.get().getTenantId();
        String objectID = configItem.get_propertyConfig().getPropertyConfigID();
        Preconditions.checkArgument(!PropertyConfig.SPECIAL_OBJECT_ID_FLAG.equalsIgnoreCase(objectID), ResManager.loadKDString("该配置需要传入 objectID。", "GlobalPropertyConfig_2", "ebg-note-common"));
        String objectName = configItem.get_propertyConfig().getPropertyName().name();
        if ("common_business".equalsIgnoreCase(objectID)) {
            if (BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName().equals(configItem.getType())) {
                objectName = "receipt";
            } else {
                objectName = "ebg";
            }

        }
        String attrKey = configItem.getKey();
        ObjectPropertiesKey key = new ObjectPropertiesKey();
        key.setAttrKey(attrKey);
        key.setCustomID(customID);
        key.setObjectID(objectID);
        key.setObjectName(objectName);
        return key;
    }

    /**
     * special method handle multi business obj
     * @param configItem
     * @param objectID
     * @return
     */
    private ObjectPropertiesKey getKey(PropertyConfigItem configItem, String objectID) {
        // Derives the key like the one-argument form, but with the caller's object ID, so the NAN
        // check is skipped. The common_business mapping to "receipt" or "ebg" still applies to the
        // supplied ID.
        checkConfigItem(configItem);
        String customID = RequestContext.get().getTenantId();
        String objectName = configItem.get_propertyConfig().getPropertyName().name();
        if ("common_business".equalsIgnoreCase(objectID)) {
            if (BusinessPropertyConfigType.RECEIPT_UPLOAD_PARAM.getName().equals(configItem.getType())) {
                objectName = "receipt";
            } else {
                objectName = "ebg";
            }

        }
        String attrKey = configItem.getKey();
        ObjectPropertiesKey key = new ObjectPropertiesKey();
        key.setAttrKey(attrKey);
        key.setCustomID(customID);
        key.setObjectID(objectID);
        key.setObjectName(objectName);
        return key;
    }

    /**
     * 获得配置的属性值
     */
    public List<String> getConfigValues(PropertyConfigItem configItem) {
        // Uses the item's defaults when the service returns null or an empty list. If the item
        // also has no defaults, it returns an immutable empty list, so this method never returns
        // null.
        configInit();
        List<String> result = objectPropertyService.getPropertyValues(getKey(configItem));
        if (Objects.isNull(result) || result.isEmpty()) {
            result = configItem.getDefaultValues();
        }
        if (Objects.isNull(result)) {
            result = Collections.emptyList();
        }
        return result;
    }

    public void setConfigValue(PropertyConfigItem configItem, String value) {
        configInit();
        // Wraps the single value in a one-element list and stores it under the same key as the
        // list setter.
        objectPropertyService.setPropertyValues(getKey(configItem), Lists.newArrayList(value));
    }

    public void setConfigValues(PropertyConfigItem configItem, List<String> values) {
        configInit();
        objectPropertyService.setPropertyValues(getKey(configItem), values);
    }

    public String getConfigValue(PropertyConfigItem configItem) {

        List<String> result = getConfigValues(configItem);
        // Returns only the first value. For example, stored ["a","b"] gives "a", and nothing
        // stored with no defaults gives "".
        return result.isEmpty() ? "" : result.get(0);
    }

    public List<String> getConfigValues(PropertyConfigItem configItem, String objectID) {
        configInit();
        List<String> result = objectPropertyService.getPropertyValues(getKey(configItem, objectID));
        // An empty result from the service is replaced by the item's defaults, which may
        // themselves be null. getConfigValue(item, objectID) turns that null into "".
        if (result.isEmpty()) {
            result = configItem.getDefaultValues();
        }
        return result;
    }

    public String getConfigValue(PropertyConfigItem configItem, String objectID) {
        List<String> result = getConfigValues(configItem, objectID);
        return result == null ? "" : result.isEmpty() ? "" : result.get(0);
    }

    /**
     * Only "true" in any letter case gives true, so "on", "1" and "" give false.
     * PropertyConfigItem.getCurrentValueAsBoolean differs by also accepting "on".
     */
    public boolean getConfigValueAsBoolean(PropertyConfigItem configItem) {
        return Boolean.parseBoolean(getConfigValue(configItem));
    }

    /**
     * 注册配置
     * @param propertyConfig
     */
    public synchronized void registryPropertyConfig(PropertyConfig propertyConfig) {
        // The method holds the same monitor as configInit, so registration and first-time linking
        // never interleave. Registering the same config twice adds it to the list twice.
        bankPropertyConfig.add(propertyConfig);
        dealPropertyConfig(propertyConfig);
    }


}
