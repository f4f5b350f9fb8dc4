/*
 * Holds one batch of receivable-note data: batch identifiers, a declared count and amount, drawer
 * credit-rating fields, and the list of NoteReceivableDetail lines. Both NoteReceivableRequest and
 * NoteReceivableResponse carry this same body type. Each accessor reads or writes its field
 * directly, with no validation.
 */
package kd.ebg.note.common.entity.biz.notereceivable;

import java.io.Serializable;
import java.util.List;

public class NoteReceivableBody implements Serializable {

    private String batchSeqId;
    private String batchBizNo;
    private int totalCount;
    private String totalAmount;

    private String drawerCreditRatingsAgency; /*票据属性 出票人信用评级机构*/
    private int drawerCreditRatings;
    private String drawerCreditRatingsDueDate;

    private List<NoteReceivableDetail> details;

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

    /**
     * totalCount is a primitive int, so an unset count reads as 0, and nothing compares it with
     * the size of the details list.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The amount is kept as text, so no rounding or format check happens here.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getDrawerCreditRatingsAgency(){
        return this.drawerCreditRatingsAgency;
    }
    public void setDrawerCreditRatingsAgency(String drawerCreditRatingsAgency){
        this.drawerCreditRatingsAgency = drawerCreditRatingsAgency;
    }
    /**
     * As a primitive int, an unset rating reads as 0 and cannot be told apart from a rating set to
     * 0.
     */
    public int getDrawerCreditRatings(){
        return this.drawerCreditRatings;
    }
    public void setDrawerCreditRatings(int drawerCreditRatings){
        this.drawerCreditRatings = drawerCreditRatings;
    }
    public String getDrawerCreditRatingsDueDate(){
        return this.drawerCreditRatingsDueDate;
    }
    public void setDrawerCreditRatingsDueDate(String drawerCreditRatingsDueDate){
        this.drawerCreditRatingsDueDate = drawerCreditRatingsDueDate;
    }
    /**
     * Returns the stored list reference itself, so changes made through it show up in this body;
     * null until setDetails is called.
     */
    public List<NoteReceivableDetail> getDetails() {
        return details;
    }

    public void setDetails(List<NoteReceivableDetail> details) {
        this.details = details;
    }
}
