/*
 * Carries a note-detail query: the fields inherited from EBRequest plus a NoteDetailBody payload
 * and a class-name string, each stored and returned as given.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import kd.ebg.egf.common.entity.base.EBRequest;

public class NoteDetailRequest extends EBRequest {
	private NoteDetailBody body;
	public String implClassName;

	public NoteDetailBody getBody() {
		return body;
	}

	public void setBody(NoteDetailBody body) {
		this.body = body;
	}

	public String getImplClassName() {
		return implClassName;
	}

	public void setImplClassName(String implClassName) {
		this.implClassName = implClassName;
	}
}
