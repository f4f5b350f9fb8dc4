/*
 * Describes one configuration entry: its key, labels, candidate names and values, defaults,
 * value-count limits, checkers and flags. It also offers shortcuts that read and write its current
 * value through the GlobalPropertyConfig bean. GlobalPropertyConfig attaches the owning
 * PropertyConfig after construction, and until then each value accessor fails the bean's
 * precondition check. Items are usually assembled with the nested Builder. The back-reference and
 * the current-value getters are marked @JsonIgnore, so serializing an item outputs its definition
 * without triggering a lookup.
 */
package kd.ebg.note.common.framework.properties;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class PropertyConfigItem {

    /**
     * Set only through set_propertyConfig, which GlobalPropertyConfig calls. getKey reads this
     * config's ID and PropertyName to form the storage key.
     */
    @JsonIgnore
    private transient PropertyConfig _propertyConfig; //该配置项所属的配置表, 用transient 标记为瞬时变量不进行序列化及反序列化

    String originalOwner;

    @JsonIgnore
    public String getCurrentValue() {
        // Returns the first stored value, else the first default, else "". The key includes the
        // tenant ID, so a request context must be present.
        return GlobalPropertyConfig.getInstance().getConfigValue(this);
    }

    public void setCurrentValues(List<String> values) {
        // Writes the whole list under the key derived from this item's config. If that config's ID
        // is the NAN flag, the call is rejected.
        GlobalPropertyConfig.getInstance().setConfigValues(this, values);
    }

    @JsonIgnore
    public List<String> getCurrentValues() {
        return GlobalPropertyConfig.getInstance().getConfigValues(this);
    }

    /**
     * support the situation of support dynamic selection of objectID
     */
    @JsonIgnore
    public String getCurrentValueWithObjectID(String objectID) {
        // The supplied objectID replaces the config's own ID in the key. This is the only way to
        // reach items whose config is flagged with SPECIAL_OBJECT_ID_FLAG.
        return GlobalPropertyConfig.getInstance().getConfigValue(this, objectID);
    }

    @JsonIgnore
    public List<String> getCurrentValuesWithObjectID(String objectID) {
        // When nothing is stored and the item has no defaults, this returns null, whereas
        // getCurrentValues returns an empty list.
        return GlobalPropertyConfig.getInstance().getConfigValues(this, objectID);
    }

    @JsonIgnore
    public boolean getCurrentValueAsBoolean() {
        String currentValue = getCurrentValue();
        // Gives true for "on" or "true" in any case, such as "ON" or "True". It gives false for
        // "off", "yes" or "".
        return "on".equalsIgnoreCase(currentValue) || Boolean.parseBoolean(getCurrentValue());
    }

    @JsonIgnore
    public int getCurrentValueAsInt() {
        // Throws NumberFormatException when the value is empty or not an integer, which also
        // happens when nothing is stored and there are no defaults.
        return Integer.parseInt(getCurrentValue());
    }

    private String key;

    private String name;

    private String desc;

    /**
     * GlobalPropertyConfig compares this with BusinessPropertyConfigType keys. For common_business
     * configs, "receipt_upload_param" sends storage to object name receipt.
     */
    private String type;

    private boolean mustInput;

    private int minValueNum = 1;//标记当前配置的最小数量 默认为1

    private int maxValueNum = 1;//标记当前配置的最大数量 默认为1 => 表示不支持多个值

    private List<PropertyChecker> checkers;//  针对配置的检查器列表

    private List<String> sourceNames;//  配置候选项 名字列表

    private List<String> sourceValues;//  配置候选项 值列表

    private List<String> defaultValues;//  默认值

    private boolean readonly;//  只读

    private boolean isAccNo;// 是账号

    public PropertyConfig get_propertyConfig() {
        return _propertyConfig;
    }

    public void set_propertyConfig(PropertyConfig _propertyConfig) {
        this._propertyConfig = _propertyConfig;
    }

    public String getOriginalOwner() {
        return originalOwner;
    }

    public void setOriginalOwner(String originalOwner) {
        this.originalOwner = originalOwner;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMustInput() {
        return mustInput;
    }

    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }

    public int getMinValueNum() {
        return minValueNum;
    }

    public void setMinValueNum(int minValueNum) {
        this.minValueNum = minValueNum;
    }

    public int getMaxValueNum() {
        return maxValueNum;
    }

    public void setMaxValueNum(int maxValueNum) {
        this.maxValueNum = maxValueNum;
    }

    public List<PropertyChecker> getCheckers() {
        return checkers;
    }

    public void setCheckers(List<PropertyChecker> checkers) {
        this.checkers = checkers;
    }

    public List<String> getSourceNames() {
        return sourceNames;
    }

    public void setSourceNames(List<String> sourceNames) {
        this.sourceNames = sourceNames;
    }

    public List<String> getSourceValues() {
        return sourceValues;
    }

    public void setSourceValues(List<String> sourceValues) {
        this.sourceValues = sourceValues;
    }

    public List<String> getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(List<String> defaultValues) {
        this.defaultValues = defaultValues;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isAccNo() {
        return isAccNo;
    }

    public void setAccNo(boolean accNo) {
        isAccNo = accNo;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects field values and copies them into a fresh item in build(), storing lists by
     * reference rather than copying them.
     */
    public static class Builder {
        String key;

        String name;

        String desc;

        List<String> sourceNames;

        List<String> sourceValues;

        List<String> defaultValues;

        /**
         * Starts at 0, not 1 as in the item, and build() copies it unconditionally. An item built
         * without setting either count therefore ends with min and max of 0.
         */
        int minValueNum;

        int maxValueNum;

        List<PropertyChecker> checkers;

        String type;

        boolean mustInput;

        boolean accNo;

        boolean readonly;

        public PropertyConfigItem.Builder key(String value) {
            this.key = value;
            return this;
        }

        public PropertyConfigItem.Builder name(String value) {
            this.name = value;
            return this;
        }

        public PropertyConfigItem.Builder desc(String value) {
            this.desc = value;
            return this;
        }

        public PropertyConfigItem.Builder sourceNames(List<String> value) {
            this.sourceNames = value;
            return this;
        }

        public PropertyConfigItem.Builder sourceValues(List<String> value) {
            this.sourceValues = value;
            return this;
        }

        public PropertyConfigItem.Builder defaultValues(List<String> value) {
            this.defaultValues = value;
            return this;
        }

        public PropertyConfigItem.Builder minValueNum(int value) {
            this.minValueNum = value;
            return this;
        }

        public PropertyConfigItem.Builder maxValueNum(int value) {
            this.maxValueNum = value;
            return this;
        }

        public PropertyConfigItem.Builder checkers(List<PropertyChecker> checkers) {
            this.checkers = checkers;
            return this;
        }

        public PropertyConfigItem.Builder type(String value) {
            this.type = value;
            return this;
        }

        public PropertyConfigItem.Builder mustInput(boolean mustInput) {
            this.mustInput = mustInput;
            return this;
        }

        public PropertyConfigItem.Builder isAccNo(boolean accNo) {
            this.accNo = accNo;
            return this;
        }

        public PropertyConfigItem.Builder readonly(boolean readonly) {
            this.readonly = readonly;
            return this;
        }


        /**
         * Does not attach a PropertyConfig. The new item cannot be used for value access until
         * GlobalPropertyConfig links it through its owning config.
         */
        public PropertyConfigItem build() {
            PropertyConfigItem propertyConfigItem = new PropertyConfigItem();
            propertyConfigItem.setKey(this.key);
            propertyConfigItem.setName(this.name);
            propertyConfigItem.setDesc(this.desc);
            propertyConfigItem.setSourceNames(this.sourceNames);
            propertyConfigItem.setSourceValues(this.sourceValues);
            propertyConfigItem.setDefaultValues(this.defaultValues);
            propertyConfigItem.setMinValueNum(this.minValueNum);
            propertyConfigItem.setMaxValueNum(this.maxValueNum);
            propertyConfigItem.setCheckers(this.checkers);
            propertyConfigItem.setType(this.type);
            propertyConfigItem.setMustInput(this.mustInput);
            propertyConfigItem.setAccNo(this.accNo);
            propertyConfigItem.setReadonly(this.readonly);
            return propertyConfigItem;
        }
    }
}
