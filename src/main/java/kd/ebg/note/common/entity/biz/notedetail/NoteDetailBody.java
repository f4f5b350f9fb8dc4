/*
 * Serializable note-detail request body grouping a batch sequence id, a total record count and the
 * list of detail entries. The fields are independent, so nothing keeps totalCount equal to the
 * list size.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import java.io.Serializable;
import java.util.List;

/**
 * 票据明细请求体
 */
public class NoteDetailBody implements Serializable {

    private String batchSeqId;
    //总记录数
    private int totalCount;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<Detail> details;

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

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }
}
