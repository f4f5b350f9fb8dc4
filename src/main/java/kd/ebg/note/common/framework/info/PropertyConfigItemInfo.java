/*
 * Mutable bean describing one property configuration item. It holds key, name, description and
 * type, a must-input flag, minValueNum and maxValueNum, source names, source values, default
 * values, and read-only and account-number flags. There are only plain accessors, so nothing
 * checks that minValueNum stays below maxValueNum or that the two source lists have the same
 * length.
 */
package kd.ebg.note.common.framework.info;

import java.util.List;

/**
 * 属性配置项信息
 */
public class PropertyConfigItemInfo {

    private String key;
    private String name;
    private String desc;
    private String type;
    private boolean mustInput;
    /**
     * Both counts default to 0 and are stored as given, with no ordering check between them.
     */
    private int minValueNum;
    private int maxValueNum;
    private List<String> sourceNames;
    private List<String> sourceValues;
    /**
     * Each list is null until set and is stored and returned by reference, not copied.
     */
    private List<String> defaultValues;
    private boolean readonly;
    /**
     * A boolean flag, unlike the account-number string accNo in DemoBalanceRequest.
     */
    private boolean accNo;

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
        return accNo;
    }

    public void setAccNo(boolean accNo) {
        this.accNo = accNo;
    }
}
