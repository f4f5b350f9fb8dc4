/*
 * Serializable receivable-note query body holding a batch sequence id, a total record count that
 * defaults to 0, and a list of receivable details. No accessor relates the count to the list's
 * size.
 */
package kd.ebg.note.common.entity.biz.querynotereceivable;

import java.io.Serializable;
import java.util.List;
import kd.ebg.note.common.entity.biz.notereceivable.NoteReceivableDetail;

/**
 * 应收票据查询请求体
 */
public class QueryNoteReceivableRequestBody implements Serializable {

    private String batchSeqId;
    //总记录数
    private int totalCount;
    /**
     * The list passed to setDetails is held and returned as is, so later changes to it show
     * through the getter.
     */
    private List<NoteReceivableDetail> details;

    public String getBatchSeqId() {
        return batchSeqId;
    }

    public void setBatchSeqId(String batchSeqId) {
        this.batchSeqId = batchSeqId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<NoteReceivableDetail> getDetails() {
        return details;
    }

    public void setDetails(List<NoteReceivableDetail> details) {
        this.details = details;
    }
}
