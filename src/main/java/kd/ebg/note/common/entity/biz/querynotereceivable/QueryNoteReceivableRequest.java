/*
 * Carries a query request for receivable notes: the shared request base plus one body object,
 * stored and returned by a plain accessor pair.
 */
package kd.ebg.note.common.entity.biz.querynotereceivable;

import kd.ebg.egf.common.entity.base.EBRequest;

public class QueryNoteReceivableRequest extends EBRequest {

    private QueryNoteReceivableRequestBody body;

    public QueryNoteReceivableRequestBody getBody() {
        return body;
    }

    public void setBody(QueryNoteReceivableRequestBody body) {
        this.body = body;
    }

}
