/*
 * Holds one receivable note (bill) record as a mutable bean. It carries bank routing, batch and
 * detail sequence identifiers, the bill's own data, the drawer, acceptor and payee parties, a
 * status set with a parallel backup status set, and submit and sync tracking. Most members are
 * plain getter/setter pairs with no checks, so values are stored exactly as given, nulls included.
 * Two setters also fill a second field: setting the discount or increase rate writes its companion
 * percentage field by dividing through ParserUtils.ONE_HUNDRED. The bank message keeps the first
 * bank response plus only the latest later one, joined by a fixed separator, and bankMsgDetails
 * splits that string back into readable text.
 */
package kd.ebg.note.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.note.common.framework.utils.ParserUtils;

/**
 * Extends ExtentableModel, whose members are not declared here; this class adds only fields and
 * accessors. No constructor is declared, so instances come from the implicit no-argument
 * constructor, with every reference field null and the two int fields at zero.
 */
public class NoteReceivableInfo extends ExtentableModel {

    /**
     * Identity and bookkeeping fields use wrapper types (Long, Integer), so they read null until
     * set, unlike the primitive addDay and bankBatchCount. Unboxing one of these getters into int
     * or long on a fresh instance throws a NullPointerException.
     */
    private Long id;
    private String ebgID;
    private Integer version;
    private String customID;

    /**
     * Routing fields. implClassName and queryImplClassName are stored as plain strings; nothing in
     * this class loads, resolves or checks the classes they name.
     */
    private String bankVersionID;
    private String bankLoginID;
    private String bizType;
    private String subBizType;
    private String implClassName;

    private String queryImplClassName;
    private String packageKey;
    /**
     * totalCount and totalAmount are independent of each other and of amount. No method here sums
     * or counts anything, so keeping them consistent with the detail rows is up to the caller.
     */
    private Integer totalCount;
    private BigDecimal totalAmount;

    /**
     * Sequence identifiers are opaque strings; nothing here generates, parses or validates them,
     * and a null stays null.
     */
    private String batchSeqId;
    private String detailSeqId;
    private String detailBizNo;
    private String insertBatchSeq;

    /**
     * Timestamps are LocalDateTime, which has no zone or offset, so comparing values written on
     * different machines assumes they used the same local time zone.
     */
    private LocalDateTime insertTime;
    private String requestSeq;
    private LocalDateTime requestTime;
    private LocalDateTime updateTime;

    private String updateBatchSeq;
    private String updateOperation;
    private String billNo;// 票号
    private String rateType; //贴现利率类型
    /**
     * Stored exactly as the caller passes it, as text. setDisCountRate also writes disCountRatePer
     * from this value; see that setter.
     */
    private String disCountRate;//贴现利率
    /**
     * Also written as a side effect of setDisCountRate, so whichever of the two setters runs last
     * decides the stored value. A caller that wants its own value here must call
     * setDisCountRatePer after setDisCountRate.
     */
    private String disCountRatePer;//贴现利率除以100
    /**
     * This and many other money values below (loanAmount, interest, invcAmt) are kept as strings,
     * so no scale or numeric check is applied on set. Only amount, totalAmount, draftAmount and
     * batchTotalAmount are typed as BigDecimal.
     */
    private String disCountAmount;//贴现利息

    private String discountType;//贴现类型
    private String discountAccNo;//贴现银行账号
    private String discountAccName;//贴现银行账户名

    private String loanAmount;//票据融资金额
    private String otherInfo;//其他关联信息文件 -- 可选
    private String operationCode;  //操作行为
    private String operationName;  //操作行为名称
    /**
     * amount, draftAmount and batchTotalAmount are separate BigDecimal fields with no link between
     * them; setting one never changes the others.
     */
    private BigDecimal amount;  //票面金额
    private String currency;  //币种
    private String draftType;  //票据介质
    private String transferFlag;  //可否转让标记
    private String keepFlag;  //禁止背书转让标志

    private String contractNo;  //贸易合同号码

    private String autoAccept;  //到期日由出票人付款
    private String autoReceive;  //是否提示付款

    /**
     * The bill's dates are LocalDate and carry no time of day. invcDate and bankRefDate further
     * down are plain strings, and nothing here enforces their format.
     */
    private LocalDate bookingDate;  //出票日期
    private LocalDate dueDate;  //汇票到期日
    /**
     * issueDate has its own accessors and is never filled from bookingDate or from any other
     * field.
     */
    private LocalDate issueDate;
    private String noteStatus;  //票据状态
    private String explanation;  //申请原因说明

    private String drawerAccNo;  //出票人账号
    private String drawerAccName;  //出票人名称
    private String drawerBankCnaps;  //出票人开户银行联行号
    private String drawerBankName;  //出票人开户银行名称
    private String drawerBankAddress;  //出票人开户银行地址
    private String drawerAccCountry;  //出票人账号所在国家
    private String drawerAccProvince;  //出票人账号所在省份
    private String drawerAccCity;  //出票人账号所在城市
    private String drawerCreditRatings;  //出票人信用评级
    private String drawerCreditRatingsAgency;  //出票人信用评级机构
    private LocalDate drawerCreditRatingsDueDate;  //出票人信用评级到期日

    private String acceptorAccNo;  //承兑人账号
    private String acceptorAccName;  //承兑人名称
    private String acceptorBankCnaps;  //承兑人开户银行联行号
    private String acceptorBankName;  //承兑人开户银行名称
    private String acceptorBankAddress;  //承兑人开户银行地址
    private String acceptorAccCountry;  //承兑人账号所在国家
    private String acceptorAccProvince;  //承兑人账号所在省份
    private String acceptorAccCity;  //承兑人账号所在城市

    private String payeeAccNo;  //收款人账号
    private String payeeAccName;  //收款人名称
    private String payeeBankName;  //收款人开户银行名称
    private String payeeBankCnaps;  //收款人开户银行联行号
    private String payeeBankAddress;  //收款人开户银行地址
    private String payeeCountry;  //收款人账号所在国家
    private String payeeProvince;  //收款人账号所在省份
    private String payeeCity;  //收款人账号所在城市

    /**
     * bankRefKey and bankRefDate are stored as received text. subRange is likewise held verbatim
     * and is not parsed into a range here.
     */
    private String bankRefKey;
    private String bankRefDate;
    private String subRange;


    private String payAgency;
    /**
     * The redemption start and end dates are stored independently; nothing checks that the start
     * is not after the end.
     */
    private LocalDate redemptionSDate; // 赎回开始日期
    private LocalDate redemptionEDate; // 赎回结束日期

    /**
     * Unlike disCountRate and increaseRate, this rate has no derived percentage companion; its
     * setter only assigns.
     */
    private String disRedRate; // 贴现赎回利率

    /**
     * Stored verbatim. setIncreaseRate also fills increaseRatePer from this value.
     */
    private String increaseRate; // 加息利率
    /**
     * Overwritten by setIncreaseRate whenever it gets a rate that StringUtils.isEmpty does not
     * treat as empty. A value set here directly therefore survives only if setIncreaseRate is not
     * called afterwards with such a rate.
     */
    private String increaseRatePer; // 加息利率除以100

    /**
     * Primitive int, so an unset value and an explicit zero both read as 0.
     */
    private int addDay; // 加息天数

    /**
     * status is a nullable Integer code kept alongside its text forms. The name, message and bank
     * fields are set separately, and nothing here keeps them in agreement with the code.
     */
    private Integer status;
    private String statusName;
    private String statusMsg;
    private String bankStatus;
    private String bankMsg;
    private String errorMsg;

    /**
     * A second, parallel set of status fields. No method in this class copies values between the
     * two sets, so any move into or out of the bak fields happens in the caller.
     */
    private Integer bakStatus;
    private String bakStatusName;
    private String bakStatusMsg;
    private String bakBankStatus;
    private String bakBankMsg;
    private String bakErrorMsg;
    /**
     * packageTime and the bank-assigned identifiers that follow are plain stored values; none is
     * derived from another field.
     */
    private LocalDateTime packageTime;
    private String bankBatchSeqId;
    private String bankDetailSeqId;
    private String bankSerialNo;

    /**
     * Submit and sync tracking. The counters are nullable Integers and no method here increments
     * them, so a caller adding one to a fresh instance must handle null first.
     */
    private LocalDateTime lastSubmitTime;
    private String lastSubmitRequestSeq;
    private Integer submitCount;
    private LocalDateTime submitSuccessTime;
    private LocalDateTime lastSyncTime;
    private String lastSyncRequestSeq;
    private Integer syncCount;

    private LocalDateTime payFinishTime;

    /**
     * toGiveUp is a String rather than a boolean, so the values it may hold are defined entirely
     * by its callers.
     */
    private String toGiveUp;

    private String impaType; //影像方式

    private String obssid; //影像 OBSSID

    private String sequence; //影像 SEQUENCE

    /**
     * Reserved text slots; this class assigns them no meaning and applies no checks.
     */
    private String reserved1;  //预留字段1
    private String reserved2;  //预留字段2
    private String reserved3;  //预留字段3
    private String reserved4;  //预留字段4


    /**
     * The field name's spelling is matched by getRegisterNmae and setRegisterNmae, so code calling
     * those accessors depends on that exact spelling.
     */
    private String registerNmae;//持票人名称
    private String registerAcno;//持票人账号
    private String registerBankName;//持票人开户行名称

    private String isNewECDS;//是否新ECDS票据

    /**
     * startNo and endNo, like orgStartNo and orgEndNo below, are strings. Nothing compares them or
     * orders them numerically.
     */
    private String grdBag;//数据包ID
    private String startNo;//票据起始号码
    private String endNo;//票据结束号码

    private String cirStatus;//流通状态

    private String interest;


    private String orgStartNo;//原票据开始号码
    private String orgEndNo;//原票据结束号码
    private String isRefuse;//是否允许转账式质押再贴现
    private String invcType;//增值税发票类型
    private String invcNo;//发票号码
    private String invcCode;//发票代码
    /**
     * The invoice amount and date are kept as text, unlike amount, so no numeric or date parsing
     * happens when they are set.
     */
    private String invcAmt;//发票金额
    private String invcDate;//发票日期
    private String invcChkNo;//发票校验码
    private String settleWay;//结算方式
    private String clearType;//清算方式
    /**
     * Primitive int defaulting to 0, so a record with no batch count set cannot be told apart from
     * one explicitly set to zero.
     */
    private int bankBatchCount;//一单多批批次号

    /**
     * totalSize is a separate nullable Integer from totalCount; neither is derived from the other.
     */
    private Integer totalSize;//总记录

    /**
     * The same-bank indicators are strings, not booleans, so their encoding is whatever the caller
     * writes.
     */
    private String isPayeeSameBank;

    private String isAcceptSameBank;

    private BigDecimal draftAmount;//票据金额
    private BigDecimal batchTotalAmount;


    /**
     * Request and response serial numbers are held as given. Their accessors keep the
     * all-lowercase names getRqstserialno and getRspserialno.
     */
    private String rqstserialno;/*申请流水号*/
    private String rspserialno;/*交易参考号*/

    public String getSubRange() {
        return subRange;
    }

    public void setSubRange(String subRange) {
        this.subRange = subRange;
    }

    public String getBankRefDate() {
        return bankRefDate;
    }

    public void setBankRefDate(String bankRefDate) {
        this.bankRefDate = bankRefDate;
    }


    /**
     * Returns 0 when the count was never set, because the field is primitive.
     */
    public int getBankBatchCount() {
        return bankBatchCount;
    }

    public void setBankBatchCount(int bankBatchCount) {
        this.bankBatchCount = bankBatchCount;
    }

    public String getInvcType() {
        return invcType;
    }

    public void setInvcType(String invcType) {
        this.invcType = invcType;
    }

    public String getInvcNo() {
        return invcNo;
    }

    public void setInvcNo(String invcNo) {
        this.invcNo = invcNo;
    }

    public String getInvcCode() {
        return invcCode;
    }

    public void setInvcCode(String invcCode) {
        this.invcCode = invcCode;
    }

    public String getInvcAmt() {
        return invcAmt;
    }

    public void setInvcAmt(String invcAmt) {
        this.invcAmt = invcAmt;
    }

    public String getInvcDate() {
        return invcDate;
    }

    public void setInvcDate(String invcDate) {
        this.invcDate = invcDate;
    }

    public String getInvcChkNo() {
        return invcChkNo;
    }

    public void setInvcChkNo(String invcChkNo) {
        this.invcChkNo = invcChkNo;
    }

    public String getIsRefuse() {
        return isRefuse;
    }

    public void setIsRefuse(String isRefuse) {
        this.isRefuse = isRefuse;
    }

    public String getOrgStartNo() {
        return orgStartNo;
    }

    public void setOrgStartNo(String orgStartNo) {
        this.orgStartNo = orgStartNo;
    }

    public String getOrgEndNo() {
        return orgEndNo;
    }

    public void setOrgEndNo(String orgEndNo) {
        this.orgEndNo = orgEndNo;
    }

    public String getSettleWay() {
        return settleWay;
    }

    public void setSettleWay(String settleWay) {
        this.settleWay = settleWay;
    }

    public String getClearType() {
        return clearType;
    }

    public void setClearType(String clearType) {
        this.clearType = clearType;
    }

    /**
     * Returns whichever value was written last, either here or by setDisCountRate. It is not
     * recomputed on read, so it can differ from disCountRate if setDisCountRatePer ran afterwards.
     */
    public String getDisCountRatePer() {
        return disCountRatePer;
    }

    public void setDisCountRatePer(String disCountRatePer) {
        this.disCountRatePer = disCountRatePer;
    }

    /**
     * Like getDisCountRatePer: returns the last value written by either setIncreaseRatePer or
     * setIncreaseRate, with no recomputation.
     */
    public String getIncreaseRatePer() {
        return increaseRatePer;
    }

    public void setIncreaseRatePer(String increaseRatePer) {
        this.increaseRatePer = increaseRatePer;
    }

    public String getIsAcceptSameBank() {
        return isAcceptSameBank;
    }

    public void setIsAcceptSameBank(String isAcceptSameBank) {
        this.isAcceptSameBank = isAcceptSameBank;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public String getIsPayeeSameBank() {
        return isPayeeSameBank;
    }

    public void setIsPayeeSameBank(String isPayeeSameBank) {
        this.isPayeeSameBank = isPayeeSameBank;
    }

    /**
     * draftAmount is returned as stored and is not compared with amount.
     */
    public BigDecimal getDraftAmount() {
        return draftAmount;
    }

    public void setDraftAmount(BigDecimal draftAmount) {
        this.draftAmount = draftAmount;
    }

    public BigDecimal getBatchTotalAmount() {
        return batchTotalAmount;
    }

    public void setBatchTotalAmount(BigDecimal batchTotalAmount) {
        this.batchTotalAmount = batchTotalAmount;
    }

    public String getIsNewECDS() {
        return isNewECDS;
    }

    public void setIsNewECDS(String isNewECDS) {
        this.isNewECDS = isNewECDS;
    }

    public String getGrdBag() {
        return grdBag;
    }

    public void setGrdBag(String grdBag) {
        this.grdBag = grdBag;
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

    public String getCirStatus() {
        return cirStatus;
    }

    public void setCirStatus(String cirStatus) {
        this.cirStatus = cirStatus;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Plain accessor; it keeps the same spelling as the field it reads.
     */
    public String getRegisterNmae() {
        return registerNmae;
    }

    public void setRegisterNmae(String registerNmae) {
        this.registerNmae = registerNmae;
    }

    public String getRegisterAcno() {
        return registerAcno;
    }

    public void setRegisterAcno(String registerAcno) {
        this.registerAcno = registerAcno;
    }

    public String getRegisterBankName() {
        return registerBankName;
    }

    public void setRegisterBankName(String registerBankName) {
        this.registerBankName = registerBankName;
    }

    public String getRqstserialno() {
        return rqstserialno;
    }

    public void setRqstserialno(String rqstserialno) {
        this.rqstserialno = rqstserialno;
    }

    public String getRspserialno() {
        return rspserialno;
    }

    public void setRspserialno(String rspserialno) {
        this.rspserialno = rspserialno;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEbgID() {
        return ebgID;
    }

    public void setEbgID(String ebgID) {
        this.ebgID = ebgID;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSubBizType() {
        return subBizType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    public String getImplClassName() {
        return implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public String getQueryImplClassName() {
        return queryImplClassName;
    }

    public void setQueryImplClassName(String queryImplClassName) {
        this.queryImplClassName = queryImplClassName;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }

    /**
     * Returns null until set; callers that unbox it need a null check.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchSeqId() {
        return batchSeqId;
    }

    public void setBatchSeqId(String batchSeqId) {
        this.batchSeqId = batchSeqId;
    }

    public String getDetailSeqId() {
        return detailSeqId;
    }

    public void setDetailSeqId(String detailSeqId) {
        this.detailSeqId = detailSeqId;
    }

    public String getDetailBizNo() {
        return detailBizNo;
    }

    public void setDetailBizNo(String detailBizNo) {
        this.detailBizNo = detailBizNo;
    }

    public String getInsertBatchSeq() {
        return insertBatchSeq;
    }

    public void setInsertBatchSeq(String insertBatchSeq) {
        this.insertBatchSeq = insertBatchSeq;
    }

    public LocalDateTime getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(LocalDateTime insertTime) {
        this.insertTime = insertTime;
    }

    public String getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public LocalDateTime getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(LocalDateTime requestTime) {
        this.requestTime = requestTime;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateBatchSeq() {
        return updateBatchSeq;
    }

    public void setUpdateBatchSeq(String updateBatchSeq) {
        this.updateBatchSeq = updateBatchSeq;
    }

    public String getUpdateOperation() {
        return updateOperation;
    }

    public void setUpdateOperation(String updateOperation) {
        this.updateOperation = updateOperation;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getDisCountRate() {
        return disCountRate;
    }

    /**
     * The raw text is stored first, before any parsing. If the BigDecimal constructor then throws
     * NumberFormatException, disCountRate already holds the new text while disCountRatePer keeps
     * its previous value.
     */
    public void setDisCountRate(String disCountRate) {
        this.disCountRate = disCountRate;
        // Only text that StringUtils.isEmpty does not treat as empty is converted. For empty or
        // null input the companion disCountRatePer is left as it was, not cleared.
        if (!StringUtils.isEmpty(disCountRate)){
            // new BigDecimal accepts plain or exponent notation such as "3.5" or "1E+1". It throws
            // NumberFormatException for anything else, including text with surrounding spaces.
            BigDecimal rate = new BigDecimal(disCountRate);
            // divide without a MathContext yields the exact quotient and throws
            // ArithmeticException if that quotient does not terminate. With ONE_HUNDRED taken as
            // 100, "3.5" gives 0.035.
            BigDecimal ratePer = rate.divide(ParserUtils.ONE_HUNDRED);
            // toPlainString writes the digits without exponent notation, so a quotient held as
            // 1E+1 is stored as "10" rather than "1E+1".
            this.disCountRatePer = ratePer.toPlainString();
        }

    }

    public String getDisCountAmount() {
        return disCountAmount;
    }

    public void setDisCountAmount(String disCountAmount) {
        this.disCountAmount = disCountAmount;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDraftType() {
        return draftType;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public String getTransferFlag() {
        return transferFlag;
    }

    public void setTransferFlag(String transferFlag) {
        this.transferFlag = transferFlag;
    }

    public String getKeepFlag() {
        return keepFlag;
    }

    public void setKeepFlag(String keepFlag) {
        this.keepFlag = keepFlag;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(String autoAccept) {
        this.autoAccept = autoAccept;
    }

    public String getAutoReceive() {
        return autoReceive;
    }

    public void setAutoReceive(String autoReceive) {
        this.autoReceive = autoReceive;
    }

    public LocalDate getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(LocalDate bookingDate) {
        this.bookingDate = bookingDate;
    }

    public LocalDate getDueDate() {
        return dueDate;
    }

    public void setDueDate(LocalDate dueDate) {
        this.dueDate = dueDate;
    }

    public LocalDate getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(LocalDate issueDate) {
        this.issueDate = issueDate;
    }

    public String getNoteStatus() {
        return noteStatus;
    }

    public void setNoteStatus(String noteStatus) {
        this.noteStatus = noteStatus;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getDrawerAccNo() {
        return drawerAccNo;
    }

    public void setDrawerAccNo(String drawerAccNo) {
        this.drawerAccNo = drawerAccNo;
    }

    public String getDrawerAccName() {
        return drawerAccName;
    }

    public void setDrawerAccName(String drawerAccName) {
        this.drawerAccName = drawerAccName;
    }

    public String getDrawerBankCnaps() {
        return drawerBankCnaps;
    }

    public void setDrawerBankCnaps(String drawerBankCnaps) {
        this.drawerBankCnaps = drawerBankCnaps;
    }

    public String getDrawerBankName() {
        return drawerBankName;
    }

    public void setDrawerBankName(String drawerBankName) {
        this.drawerBankName = drawerBankName;
    }

    public String getDrawerBankAddress() {
        return drawerBankAddress;
    }

    public void setDrawerBankAddress(String drawerBankAddress) {
        this.drawerBankAddress = drawerBankAddress;
    }

    public String getDrawerAccCountry() {
        return drawerAccCountry;
    }

    public void setDrawerAccCountry(String drawerAccCountry) {
        this.drawerAccCountry = drawerAccCountry;
    }

    public String getDrawerAccProvince() {
        return drawerAccProvince;
    }

    public void setDrawerAccProvince(String drawerAccProvince) {
        this.drawerAccProvince = drawerAccProvince;
    }

    public String getDrawerAccCity() {
        return drawerAccCity;
    }

    public void setDrawerAccCity(String drawerAccCity) {
        this.drawerAccCity = drawerAccCity;
    }

    public String getDrawerCreditRatings() {
        return drawerCreditRatings;
    }

    public void setDrawerCreditRatings(String drawerCreditRatings) {
        this.drawerCreditRatings = drawerCreditRatings;
    }

    public String getDrawerCreditRatingsAgency() {
        return drawerCreditRatingsAgency;
    }

    public void setDrawerCreditRatingsAgency(String drawerCreditRatingsAgency) {
        this.drawerCreditRatingsAgency = drawerCreditRatingsAgency;
    }

    public LocalDate getDrawerCreditRatingsDueDate() {
        return drawerCreditRatingsDueDate;
    }

    public void setDrawerCreditRatingsDueDate(LocalDate drawerCreditRatingsDueDate) {
        this.drawerCreditRatingsDueDate = drawerCreditRatingsDueDate;
    }

    public String getAcceptorAccNo() {
        return acceptorAccNo;
    }

    public void setAcceptorAccNo(String acceptorAccNo) {
        this.acceptorAccNo = acceptorAccNo;
    }

    public String getAcceptorAccName() {
        return acceptorAccName;
    }

    public void setAcceptorAccName(String acceptorAccName) {
        this.acceptorAccName = acceptorAccName;
    }

    public String getAcceptorBankCnaps() {
        return acceptorBankCnaps;
    }

    public void setAcceptorBankCnaps(String acceptorBankCnaps) {
        this.acceptorBankCnaps = acceptorBankCnaps;
    }

    public String getAcceptorBankName() {
        return acceptorBankName;
    }

    public void setAcceptorBankName(String acceptorBankName) {
        this.acceptorBankName = acceptorBankName;
    }

    public String getAcceptorBankAddress() {
        return acceptorBankAddress;
    }

    public void setAcceptorBankAddress(String acceptorBankAddress) {
        this.acceptorBankAddress = acceptorBankAddress;
    }

    public String getAcceptorAccCountry() {
        return acceptorAccCountry;
    }

    public void setAcceptorAccCountry(String acceptorAccCountry) {
        this.acceptorAccCountry = acceptorAccCountry;
    }

    public String getAcceptorAccProvince() {
        return acceptorAccProvince;
    }

    public void setAcceptorAccProvince(String acceptorAccProvince) {
        this.acceptorAccProvince = acceptorAccProvince;
    }

    public String getAcceptorAccCity() {
        return acceptorAccCity;
    }

    public void setAcceptorAccCity(String acceptorAccCity) {
        this.acceptorAccCity = acceptorAccCity;
    }

    public String getPayeeAccNo() {
        return payeeAccNo;
    }

    public void setPayeeAccNo(String payeeAccNo) {
        this.payeeAccNo = payeeAccNo;
    }

    public String getPayeeAccName() {
        return payeeAccName;
    }

    public void setPayeeAccName(String payeeAccName) {
        this.payeeAccName = payeeAccName;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getPayeeBankCnaps() {
        return payeeBankCnaps;
    }

    public void setPayeeBankCnaps(String payeeBankCnaps) {
        this.payeeBankCnaps = payeeBankCnaps;
    }

    public String getPayeeBankAddress() {
        return payeeBankAddress;
    }

    public void setPayeeBankAddress(String payeeBankAddress) {
        this.payeeBankAddress = payeeBankAddress;
    }

    public String getPayeeCountry() {
        return payeeCountry;
    }

    public void setPayeeCountry(String payeeCountry) {
        this.payeeCountry = payeeCountry;
    }

    public String getPayeeProvince() {
        return payeeProvince;
    }

    public void setPayeeProvince(String payeeProvince) {
        this.payeeProvince = payeeProvince;
    }

    public String getPayeeCity() {
        return payeeCity;
    }

    public void setPayeeCity(String payeeCity) {
        this.payeeCity = payeeCity;
    }

    public String getBankRefKey() {
        return bankRefKey;
    }

    public void setBankRefKey(String bankRefKey) {
        this.bankRefKey = bankRefKey;
    }

    public String getPayAgency() {
        return payAgency;
    }

    public void setPayAgency(String payAgency) {
        this.payAgency = payAgency;
    }

    public LocalDate getRedemptionSDate() {
        return redemptionSDate;
    }

    public void setRedemptionSDate(LocalDate redemptionSDate) {
        this.redemptionSDate = redemptionSDate;
    }

    public LocalDate getRedemptionEDate() {
        return redemptionEDate;
    }

    public void setRedemptionEDate(LocalDate redemptionEDate) {
        this.redemptionEDate = redemptionEDate;
    }

    public String getDisRedRate() {
        return disRedRate;
    }

    public void setDisRedRate(String disRedRate) {
        this.disRedRate = disRedRate;
    }

    public String getIncreaseRate() {
        return increaseRate;
    }

    /**
     * Same pattern as setDisCountRate. The raw text is stored first; then, only for non-empty
     * input, it is parsed and increaseRatePer is written. Empty input leaves increaseRatePer
     * unchanged, and a parse failure leaves increaseRate already updated.
     */
    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
        if (!StringUtils.isEmpty(increaseRate)){
            BigDecimal rate = new BigDecimal(increaseRate);
            // With ONE_HUNDRED taken as 100, "1.2" gives 0.012, which toPlainString stores as
            // "0.012" in increaseRatePer.
            BigDecimal ratePer = rate.divide(ParserUtils.ONE_HUNDRED);
            this.increaseRatePer = ratePer.toPlainString();
        }

    }

    /**
     * Returns 0 when never set, since addDay is primitive.
     */
    public int getAddDay() {
        return addDay;
    }

    public void setAddDay(int addDay) {
        this.addDay = addDay;
    }

    /**
     * Returns null on a fresh instance; the field is a wrapper type.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    /**
     * Returns the combined string built by setBankMsg, which may contain the literal separator
     * "__KDSPLITOR__". bankMsgDetails turns it into readable text.
     */
    public String getBankMsg() {
        return bankMsg;
    }

    /**
     * 保留首次银行响应，并以分隔符拼接最新一次银行响应，超过255位时截断。
     */
    public void setBankMsg(String newBankMsg) {
        // On the first call, or whenever the stored message is null or zero-length, the new
        // message is taken as it is. No separator is added and no length cap applies, so a first
        // message over 255 characters is kept whole.
        if (isEmpty(this.bankMsg)) {
            this.bankMsg = newBankMsg;
        } else {
            // A message that already appears anywhere in the stored text, even as a substring, is
            // ignored. For example, stored "A__KDSPLITOR__B" is left unchanged by a new "B", and
            // also by a new "A".
            if (this.bankMsg.contains(newBankMsg)) {
                return;
            }
            // Only the text before the first separator survives, so the previous latest response
            // is dropped. Stored "A__KDSPLITOR__B" plus a new "C" becomes "A__KDSPLITOR__C"; the
            // string never holds more than two parts from this path.
            int index = this.bankMsg.indexOf("__KDSPLITOR__");
            String payBankMsg;
            if (index > -1) {
                payBankMsg = this.bankMsg.substring(0, index);
            } else {
                payBankMsg = this.bankMsg;
            }
            // Rebuilds the string as first response, then separator, then newest response. The
            // order matters because bankMsgDetails treats everything before the first separator as
            // the first response.
            this.bankMsg = payBankMsg
                    + "__KDSPLITOR__"
                    + newBankMsg;
            // At exactly 255 characters the substring changes nothing. Because the separator is 13
            // characters long, a first response of 242 characters leaves no room for any of the
            // new message, and a longer one cuts into the separator itself.
            if (this.bankMsg.length() >= 255) {
                this.bankMsg = this.bankMsg.substring(0, 255);
            }
        }
    }

    /**
     * With stored "A__KDSPLITOR__C", returns the first-response text filled with "A" followed by
     * the latest-sync text filled with "C". With no separator, or nothing after it, only the first
     * part is returned; an empty message yields "".
     */
    public String bankMsgDetails() {
        if (isEmpty(this.bankMsg)) {
            return "";
        }
        // indexOf finds the first occurrence. If the 255-character cap cut the separator, no
        // separator is found and the whole stored text is reported as the first response.
        int index = this.bankMsg.indexOf("__KDSPLITOR__");
        String payBankMsg;
        String queryPayBankMsg = null;
        if (index > -1) {
            payBankMsg = this.bankMsg.substring(0, index);
            // Takes everything after the separator. This can be empty when truncation kept the
            // separator but nothing after it, and that case falls through to the single-part
            // output.
            queryPayBankMsg = this.bankMsg.substring(index + "__KDSPLITOR__".length());
        } else {
            payBankMsg = this.bankMsg;
        }
        // payBankMsg cannot be null here because bankMsg was non-empty, so only the second part
        // decides between the one-part and two-part text.
        if (isEmpty(queryPayBankMsg)) {
            // The template text comes from ResManager.loadKDString with the shown default text and
            // resource key, and String.format puts the message in place of %s.
            return String.format(ResManager.loadKDString("首次银行响应：%s。", "PaymentInfo_2", "ebg-aqap-common", new Object[0]), payBankMsg);
        }
        // Concatenates the two formatted parts directly. The separating ";" is part of the second
        // resource text, not added here.
        return String.format(ResManager.loadKDString("首次银行响应：%s。", "PaymentInfo_2", "ebg-aqap-common", new Object[0]), payBankMsg)
                + String.format(ResManager.loadKDString(";最新同步银行响应：%s。", "PaymentInfo_3", "ebg-aqap-common", new Object[0]), queryPayBankMsg);
    }

    /**
     * Treats only null and zero-length strings as empty, so a string of spaces counts as content
     * and would be kept by setBankMsg as the first response. It is local to this class and
     * separate from the StringUtils.isEmpty used by the rate setters.
     */
    private boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Plain assignment; errorMsg has no merging or length cap, unlike bankMsg.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns null until set; the backup status is never filled from status here.
     */
    public Integer getBakStatus() {
        return bakStatus;
    }

    public void setBakStatus(Integer bakStatus) {
        this.bakStatus = bakStatus;
    }

    public String getBakStatusName() {
        return bakStatusName;
    }

    public void setBakStatusName(String bakStatusName) {
        this.bakStatusName = bakStatusName;
    }

    public String getBakStatusMsg() {
        return bakStatusMsg;
    }

    public void setBakStatusMsg(String bakStatusMsg) {
        this.bakStatusMsg = bakStatusMsg;
    }

    public String getBakBankStatus() {
        return bakBankStatus;
    }

    public void setBakBankStatus(String bakBankStatus) {
        this.bakBankStatus = bakBankStatus;
    }

    public String getBakBankMsg() {
        return bakBankMsg;
    }

    /**
     * Plain assignment, unlike setBankMsg: no first/latest merging, separator or 255-character cap
     * applies to the backup bank message.
     */
    public void setBakBankMsg(String bakBankMsg) {
        this.bakBankMsg = bakBankMsg;
    }

    public String getBakErrorMsg() {
        return bakErrorMsg;
    }

    public void setBakErrorMsg(String bakErrorMsg) {
        this.bakErrorMsg = bakErrorMsg;
    }

    public LocalDateTime getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(LocalDateTime packageTime) {
        this.packageTime = packageTime;
    }

    public String getBankBatchSeqId() {
        return bankBatchSeqId;
    }

    public void setBankBatchSeqId(String bankBatchSeqId) {
        this.bankBatchSeqId = bankBatchSeqId;
    }

    public String getBankDetailSeqId() {
        return bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getBankSerialNo() {
        return bankSerialNo;
    }

    public void setBankSerialNo(String bankSerialNo) {
        this.bankSerialNo = bankSerialNo;
    }

    public LocalDateTime getLastSubmitTime() {
        return lastSubmitTime;
    }

    public void setLastSubmitTime(LocalDateTime lastSubmitTime) {
        this.lastSubmitTime = lastSubmitTime;
    }

    public String getLastSubmitRequestSeq() {
        return lastSubmitRequestSeq;
    }

    public void setLastSubmitRequestSeq(String lastSubmitRequestSeq) {
        this.lastSubmitRequestSeq = lastSubmitRequestSeq;
    }

    /**
     * Returns null until set; no method in this class increments the counter.
     */
    public Integer getSubmitCount() {
        return submitCount;
    }

    public void setSubmitCount(Integer submitCount) {
        this.submitCount = submitCount;
    }

    public LocalDateTime getSubmitSuccessTime() {
        return submitSuccessTime;
    }

    public void setSubmitSuccessTime(LocalDateTime submitSuccessTime) {
        this.submitSuccessTime = submitSuccessTime;
    }

    public LocalDateTime getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(LocalDateTime lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public String getLastSyncRequestSeq() {
        return lastSyncRequestSeq;
    }

    public void setLastSyncRequestSeq(String lastSyncRequestSeq) {
        this.lastSyncRequestSeq = lastSyncRequestSeq;
    }

    /**
     * Returns null until set, like submitCount.
     */
    public Integer getSyncCount() {
        return syncCount;
    }

    public void setSyncCount(Integer syncCount) {
        this.syncCount = syncCount;
    }

    public LocalDateTime getPayFinishTime() {
        return payFinishTime;
    }

    public void setPayFinishTime(LocalDateTime payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getToGiveUp() {
        return toGiveUp;
    }

    public void setToGiveUp(String toGiveUp) {
        this.toGiveUp = toGiveUp;
    }

    public String getImpaType() {
        return impaType;
    }

    public void setImpaType(String impaType) {
        this.impaType = impaType;
    }

    public String getObssid() {
        return obssid;
    }

    public void setObssid(String obssid) {
        this.obssid = obssid;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Reserved values are returned exactly as set, with no defaults.
     */
    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }


    public String getDiscountType() {
        return discountType;
    }

    /**
     * discountType, discountAccNo and discountAccName are plain fields; setting them has no effect
     * on disCountRate or its derived percentage.
     */
    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAccNo() {
        return discountAccNo;
    }

    public void setDiscountAccNo(String discountAccNo) {
        this.discountAccNo = discountAccNo;
    }

    public String getDiscountAccName() {
        return discountAccName;
    }

    public void setDiscountAccName(String discountAccName) {
        this.discountAccName = discountAccName;
    }
}
