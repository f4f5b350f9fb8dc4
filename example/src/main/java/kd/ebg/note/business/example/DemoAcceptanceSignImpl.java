/*
 * Implements the note-sign business for draft type "AC01" only, answering every matched request
 * with a fixed text and making no bank call.
 */
package kd.ebg.note.business.example;

/**
 * 示例（银行插件）：银承签收，只处理票据类型 AC01。
 */
public class DemoAcceptanceSignImpl implements IDemoNoteSign {
    @Override
    public boolean match(DemoNoteSignRequest request) {
        // The literal is the receiver of equals, so a null draft type yields false rather than an
        // exception.
        return "AC01".equals(request.getDraftType());
    }

    @Override
    public String sign(DemoNoteSignRequest request) {
        return "银承签收";
    }

    @Override
    public String getBizCode() {
        return "note_sign_AC01";
    }

    @Override
    public String getBizDesc() {
        return "银承签收";
    }

    @Override
    public String getDeveloper() {
        return "example";
    }
}
