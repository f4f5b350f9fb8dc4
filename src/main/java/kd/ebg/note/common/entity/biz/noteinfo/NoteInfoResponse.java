/*
 * Extends EBResponse with one DetailResponseBody payload, a different type from the request's
 * NoteInfoBody. It starts null.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

import kd.ebg.egf.common.entity.base.EBResponse;

public class NoteInfoResponse
        extends EBResponse {

    private DetailResponseBody body;

    public DetailResponseBody getBody() {
        return body;
    }

    public void setBody(DetailResponseBody body) {
        this.body = body;
    }
}
