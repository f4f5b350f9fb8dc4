/*
 * Body of the note-information request, carried by NoteInfoRequest: a batch id, a count and
 * NoteInfoDetail rows, with the same shape as DetailResponseBody.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

import java.io.Serializable;
import java.util.List;

public class NoteInfoBody implements Serializable {
    private String batchSeqId;
    //总记录数
    private int totalCount;
    private List<NoteInfoDetail> details;
    private String isNewECDS;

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

    public List<NoteInfoDetail> getDetails() {
        return details;
    }

    public void setDetails(List<NoteInfoDetail> details) {
        // Stores the caller's list itself rather than a copy, so later edits to that list show
        // through this body.
        this.details = details;
    }

    public String getIsNewECDS() {
        return isNewECDS;
    }

    public void setIsNewECDS(String isNewECDS) {
        this.isNewECDS = isNewECDS;
    }
}
