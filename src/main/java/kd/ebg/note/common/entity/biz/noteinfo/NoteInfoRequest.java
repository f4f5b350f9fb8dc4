/*
 * Extends EBRequest with one NoteInfoBody payload. The body starts null until setBody is called.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

import kd.ebg.egf.common.entity.base.EBRequest;

public class NoteInfoRequest
        extends EBRequest {

    private NoteInfoBody body;

    public NoteInfoBody getBody() {
        return body;
    }

    public void setBody(NoteInfoBody body) {
        this.body = body;
    }
}
