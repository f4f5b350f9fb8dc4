/*
 * Mutable bean for one property config table: its ID, property name, config name, description and
 * item infos. Setters store the item list by reference and getters return it unchanged, so changes
 * made through either side are shared. Unset fields read as null.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

/**
 * 属性配置表信息
 */
public class PropertyConfigInfo {

    private String propertyConfigID;
    private String propertyName;
    private String configName;
    private String configDesc;
    /**
     * Item infos of this table, kept in the given order; null until set.
     */
    private List<PropertyConfigItemInfo> configItems;

    public String getPropertyConfigID() {
        return propertyConfigID;
    }

    public void setPropertyConfigID(String propertyConfigID) {
        this.propertyConfigID = propertyConfigID;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigDesc() {
        return configDesc;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public List<PropertyConfigItemInfo> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<PropertyConfigItemInfo> configItems) {
        this.configItems = configItems;
    }
}
