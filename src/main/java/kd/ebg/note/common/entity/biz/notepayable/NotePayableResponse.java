/*
 * Extends EBResponse with a NotePayableBody, so requests and responses for payable notes share one
 * body shape.
 */
package kd.ebg.note.common.entity.biz.notepayable;

import kd.ebg.egf.common.entity.base.EBResponse;

public class NotePayableResponse extends EBResponse {

    private NotePayableBody body;

    public NotePayableBody getBody() {
        return body;
    }

    public void setBody(NotePayableBody body) {
        this.body = body;
    }
}
