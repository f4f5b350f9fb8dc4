/*
 * One note row shared by the note-information request and response bodies, kept as strings except
 * for a nullable Integer count. Two setters derive a second field: setIncreaseRate and
 * setDiscountRate each parse the rate as a BigDecimal, divide it by ParserUtils.ONE_HUNDRED and
 * store the result as text in increaseRatePer or discountRatePer. Every other setter just assigns.
 */
package kd.ebg.note.common.entity.biz.noteinfo;

import java.io.Serializable;
import java.math.BigDecimal;

import kd.bos.util.StringUtils;
import kd.ebg.note.common.framework.utils.ParserUtils;

public class NoteInfoDetail implements Serializable {
    //票号
    private String noteNo = "";

    /**
     * noteNo, draftType and payRateType start as empty strings, but amount starts null, so an
     * unset amount reads null while those read as empty.
     */
    private String amount = null;//票面金额
    //汇票类型
    private String draftType = "";
    //交易币种
    private String currency;

    //出票日期
    private String issueDate;
    //汇票到期日
    private String dueDate;
    //贴现金额
    private String discountAmount;
    //计价类型
    private String payRateType = "";

    /**
     * Kept together with increaseRatePer by setIncreaseRate, and both start empty.
     */
    private String increaseRate = "";

    private String increaseRatePer = "";

    private String startNo = "";

    private String endNo;

    private String intDaysAdjust;

    private String intDays;

    private String recInt;

    private String discountRate;

    private String discountRatePer;

    private String payeeCnapsCode;

    /**
     * Boxed Integer, so an unset count reads null, unlike the int totalCount of the body classes.
     */
    private Integer totalCount;

    public String getDiscountRatePer() {
        return discountRatePer;
    }

    public void setDiscountRatePer(String discountRatePer) {
        this.discountRatePer = discountRatePer;
    }

    public String getIncreaseRatePer() {
        return increaseRatePer;
    }

    /**
     * Overwrites whatever setIncreaseRate derived. A later setIncreaseRate with non-empty text
     * replaces this value again, so the last call wins.
     */
    public void setIncreaseRatePer(String increaseRatePer) {
        this.increaseRatePer = increaseRatePer;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getNoteNo() {
        return noteNo;
    }

    public void setNoteNo(String noteNo) {
        this.noteNo = noteNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDraftType() {
        return draftType;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPayRateType() {
        return payRateType;
    }

    public void setPayRateType(String payRateType) {
        this.payRateType = payRateType;
    }

    public String getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
        // Empty text leaves increaseRatePer as it was, so clearing the rate does not clear the
        // derived value.
        if (!StringUtils.isEmpty(increaseRate)) {
            // new BigDecimal throws NumberFormatException on non-numeric text, after increaseRate
            // has already been assigned above.
            BigDecimal rate = new BigDecimal(increaseRate);
            // divide without a MathContext throws ArithmeticException if the exact quotient has no
            // terminating decimal form. The result's scale comes from the operands, and toString
            // may use exponent notation for some scales.
            BigDecimal ratePer = rate.divide(ParserUtils.ONE_HUNDRED);
            this.increaseRatePer = ratePer.toString();
        }
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    public String getIntDaysAdjust() {
        return intDaysAdjust;
    }

    public void setIntDaysAdjust(String intDaysAdjust) {
        this.intDaysAdjust = intDaysAdjust;
    }

    public String getIntDays() {
        return intDays;
    }

    public void setIntDays(String intDays) {
        this.intDays = intDays;
    }

    public String getRecInt() {
        return recInt;
    }

    public void setRecInt(String recInt) {
        this.recInt = recInt;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
        // Same derivation as setIncreaseRate, but discountRatePer starts null, so it stays null
        // until a non-empty rate is set.
        if (!StringUtils.isEmpty(discountRate)) {
            BigDecimal rate = new BigDecimal(discountRate);
            BigDecimal ratePer = rate.divide(ParserUtils.ONE_HUNDRED);
            this.discountRatePer = ratePer.toString();
        }

    }

    public String getPayeeCnapsCode() {
        return payeeCnapsCode;
    }

    public void setPayeeCnapsCode(String payeeCnapsCode) {
        this.payeeCnapsCode = payeeCnapsCode;
    }
}
