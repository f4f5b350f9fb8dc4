/*
 * Base class whose reserved string columns pass to subclasses through @MappedSuperclass. One of
 * them, reversedSysField, holds a JSON object edited key by key through setSys, getSys and delSys.
 * Each of these parses the whole text and writes it back.
 */
package kd.ebg.note.common.model;

import com.alibaba.fastjson.JSONObject;

import javax.persistence.MappedSuperclass;

import kd.bos.util.StringUtils;

@MappedSuperclass
public class ExtentableModel {
    private String reversed1;
    private String reversed2;
    private String reversed3;
    private String reversed4;
    private String reversedBizField;
    private String reversedSysField;

    /**
     * Starts a new object when the field is null or empty, and otherwise adds or replaces the key.
     * Starting empty, setSys("a","1") then setSys("b","2") leaves {"a":"1","b":"2"}. Text that is
     * not a JSON object makes the parse throw.
     */
    public void setSys(String key, String value) {
        JSONObject obj;
        if (StringUtils.isEmpty(reversedSysField)) {
            obj = new JSONObject();
        } else {
            obj = JSONObject.parseObject(reversedSysField);
        }
        obj.put(key, value);
        reversedSysField = obj.toString();
    }

    /**
     * Returns null when the field is empty or the key is absent; other values come back as
     * strings.
     */
    public String getSys(String key) {
        if(StringUtils.isEmpty(reversedSysField)){
            return null;
        }
        JSONObject obj = JSONObject.parseObject(reversedSysField);
        return obj.getString(key);
    }

    /**
     * Does nothing for a blank key or an empty field. Removing an absent key rewrites the same
     * JSON.
     */
    public void delSys(String key) {
        if(StringUtils.isBlank(key) || StringUtils.isEmpty(reversedSysField)){
            return;
        }
        JSONObject obj = JSONObject.parseObject(reversedSysField);
        obj.remove(key);
        reversedSysField = obj.toString();

    }

    public String getReversed1() {
        return reversed1;
    }

    public void setReversed1(String reversed1) {
        this.reversed1 = reversed1;
    }

    public String getReversed2() {
        return reversed2;
    }

    public void setReversed2(String reversed2) {
        this.reversed2 = reversed2;
    }

    public String getReversed3() {
        return reversed3;
    }

    public void setReversed3(String reversed3) {
        this.reversed3 = reversed3;
    }

    public String getReversed4() {
        return reversed4;
    }

    public void setReversed4(String reversed4) {
        this.reversed4 = reversed4;
    }


    public String getReversedBizField() {
        return reversedBizField;
    }

    public void setReversedBizField(String reversedBizField) {
        this.reversedBizField = reversedBizField;
    }

    public String getReversedSysField() {
        return reversedSysField;
    }

    public void setReversedSysField(String reversedSysField) {
        this.reversedSysField = reversedSysField;
    }

}
