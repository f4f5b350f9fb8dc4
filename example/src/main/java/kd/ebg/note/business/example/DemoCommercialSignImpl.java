/*
 * Implements the note-sign business for draft type "AC02" only, answering every matched request
 * with a fixed text and making no bank call.
 */
package kd.ebg.note.business.example;

/**
 * 示例（银行插件）：商承签收，只处理票据类型 AC02。
 */
public class DemoCommercialSignImpl implements IDemoNoteSign {
    @Override
    public boolean match(DemoNoteSignRequest request) {
        // A null draft type yields false, since the literal is the receiver of equals.
        return "AC02".equals(request.getDraftType());
    }

    @Override
    public String sign(DemoNoteSignRequest request) {
        return "商承签收";
    }

    @Override
    public String getBizCode() {
        return "note_sign_AC02";
    }

    @Override
    public String getBizDesc() {
        return "商承签收";
    }

    @Override
    public String getDeveloper() {
        return "example";
    }
}
