/*
 * Adds a NoteReceivableBody payload to what EBRequest carries; the body is null until setBody is
 * called.
 */
package kd.ebg.note.common.entity.biz.notereceivable;

import kd.ebg.egf.common.entity.base.EBRequest;

public class NoteReceivableRequest extends EBRequest {
    private NoteReceivableBody body;

    public NoteReceivableBody getBody() {
        return body;
    }

    public void setBody(NoteReceivableBody body) {
        this.body = body;
    }
}
