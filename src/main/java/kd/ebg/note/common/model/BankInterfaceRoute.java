/*
 * Describes one routing entry. A composite key of customer, bank version and interface name
 * selects a class name. The entry also carries three value-and-type pairs for sub-business, use
 * and explanation matching, plus free extra data. The class only holds these values and has no
 * logic of its own.
 */
package kd.ebg.note.common.model;

import javax.persistence.EmbeddedId;

public class BankInterfaceRoute {

    /**
     * JPA treats the three fields of the embedded key together as this record's identifier.
     */
    @EmbeddedId
    private BankInterfaceRouteKey key;

    /**
     * Stored as a plain string; nothing here resolves or loads the class.
     */
    private String className;

    /**
     * Each match value is paired with the match type field beside it. Both are plain strings with
     * no checks on their content.
     */
    private String subBizMatchValue;
    private String subBizMatchType;
    private String useMatchValue;
    private String useMatchType;
    private String explanationMatchValue;
    private String explanationMatchType;
    private String extData;

    public BankInterfaceRouteKey getKey() {
        return key;
    }

    public void setKey(BankInterfaceRouteKey key) {
        this.key = key;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubBizMatchValue() {
        return subBizMatchValue;
    }

    public void setSubBizMatchValue(String subBizMatchValue) {
        this.subBizMatchValue = subBizMatchValue;
    }

    public String getSubBizMatchType() {
        return subBizMatchType;
    }

    public void setSubBizMatchType(String subBizMatchType) {
        this.subBizMatchType = subBizMatchType;
    }

    public String getUseMatchValue() {
        return useMatchValue;
    }

    public void setUseMatchValue(String useMatchValue) {
        this.useMatchValue = useMatchValue;
    }

    public String getUseMatchType() {
        return useMatchType;
    }

    public void setUseMatchType(String useMatchType) {
        this.useMatchType = useMatchType;
    }

    public String getExplanationMatchValue() {
        return explanationMatchValue;
    }

    public void setExplanationMatchValue(String explanationMatchValue) {
        this.explanationMatchValue = explanationMatchValue;
    }

    public String getExplanationMatchType() {
        return explanationMatchType;
    }

    public void setExplanationMatchType(String explanationMatchType) {
        this.explanationMatchType = explanationMatchType;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

}
