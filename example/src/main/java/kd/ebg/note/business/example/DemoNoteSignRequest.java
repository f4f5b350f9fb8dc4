/*
 * Immutable sign request whose draft type decides which IDemoNoteSign implementation matches; the
 * sub-business type is stored but has no getter.
 */
package kd.ebg.note.business.example;

/**
 * 示例（调用方）：票据签收请求。
 */
public class DemoNoteSignRequest {
    private final String subBizType;
    //票据类型：AC01 银承，AC02 商承
    private final String draftType;

    public DemoNoteSignRequest(String subBizType, String draftType) {
        this.subBizType = subBizType;
        this.draftType = draftType;
    }

    public String getDraftType() {
        return draftType;
    }
}
