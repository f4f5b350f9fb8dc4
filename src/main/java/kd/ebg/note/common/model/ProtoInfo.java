/*
 * Mutable protocol record holding an id, a credit code and an int type; type defaults to 0 and its
 * values are not defined here.
 */
package kd.ebg.note.common.model;

/**
 * 协议信息
 */
public class ProtoInfo {

    private String id;
    //统一社会信用代码
    private String creditCode;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
