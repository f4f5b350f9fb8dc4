/*
 * Batch-level body for payable-note requests and responses: a batch id and reference, totals, the
 * drawer's credit-rating data and the list of NotePayableDetail rows. Every field is plain data
 * set through its setter, with no checks between fields.
 */
package kd.ebg.note.common.entity.biz.notepayable;

import java.io.Serializable;
import java.util.List;

public class NotePayableBody implements Serializable {
    private String batchSeqId;
    private String batchBizNo;
    /**
     * An int, so an unset count reads 0, and nothing here keeps it equal to details.size().
     */
    private int totalCount;
    /**
     * Held as text, so the amount is never parsed or summed against the details here.
     */
    private String totalAmount;
    private String drawerCreditRatingsAgency;
    /**
     * The only numeric rating field, a primitive int defaulting to 0, while its agency and due
     * date are strings that default to null.
     */
    private int drawerCreditRatings;
    private String drawerCreditRatingsDueDate;
    private List<NotePayableDetail> details;

    public String getBatchSeqId() {
        return batchSeqId;
    }

    public void setBatchSeqId(String batchSeqId) {
        this.batchSeqId = batchSeqId;
    }

    public String getBatchBizNo() {
        return batchBizNo;
    }

    public void setBatchBizNo(String batchBizNo) {
        this.batchBizNo = batchBizNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDrawerCreditRatingsAgency() {
        return drawerCreditRatingsAgency;
    }

    public void setDrawerCreditRatingsAgency(String drawerCreditRatingsAgency) {
        this.drawerCreditRatingsAgency = drawerCreditRatingsAgency;
    }

    public int getDrawerCreditRatings() {
        return drawerCreditRatings;
    }

    public void setDrawerCreditRatings(int drawerCreditRatings) {
        this.drawerCreditRatings = drawerCreditRatings;
    }

    public String getDrawerCreditRatingsDueDate() {
        return drawerCreditRatingsDueDate;
    }

    public void setDrawerCreditRatingsDueDate(String drawerCreditRatingsDueDate) {
        this.drawerCreditRatingsDueDate = drawerCreditRatingsDueDate;
    }

    public List<NotePayableDetail> getDetails() {
        return details;
    }

    public void setDetails(List<NotePayableDetail> details) {
        this.details = details;
    }

}
