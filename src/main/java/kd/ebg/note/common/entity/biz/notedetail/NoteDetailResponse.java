/*
 * Pairs the fields inherited from EBResponse with a DetailResponseBody from the noteinfo package.
 * The body is stored and returned by reference, unchanged.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import kd.ebg.egf.common.entity.base.EBResponse;
import kd.ebg.note.common.entity.biz.noteinfo.DetailResponseBody;

public class NoteDetailResponse extends EBResponse {

	private DetailResponseBody  body;

	public DetailResponseBody getBody() {
		return body;
	}

	public void setBody(DetailResponseBody body) {
		this.body = body;
	}
}
