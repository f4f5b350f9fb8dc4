/*
 * Carries the reply to a receivable-note query: the shared response base plus a single
 * receivable-note body, stored and returned as given.
 */
package kd.ebg.note.common.entity.biz.querynotereceivable;

import kd.ebg.egf.common.entity.base.EBResponse;
import kd.ebg.note.common.entity.biz.notereceivable.NoteReceivableBody;

public class QueryNoteReceivableResponse extends EBResponse {

    private NoteReceivableBody body;

    public NoteReceivableBody getBody() {
        return body;
    }

    public void setBody(NoteReceivableBody body) {
        this.body = body;
    }

}
