/*
 * Holds one note record as a mutable bean with business keys, bill facts, drawer, acceptor and
 * payee details, result and backup status, counters, timestamps and free-form extension fields,
 * each reached through a plain getter and setter. The only logic sits around bankMsg: setBankMsg
 * keeps the first bank response and swaps in the newest sync response behind a fixed separator,
 * and bankMsgDetails splits that text back into readable sentences. Because setBankMsg reads the
 * current bankMsg before writing, the order of calls decides which text counts as the first
 * response. No method is synchronized, so one instance shared across threads needs outside
 * locking.
 */
package kd.ebg.note.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import kd.bos.dataentity.resource.ResManager;

/**
 * There is no explicit constructor, so a new instance starts with every reference field null and
 * bankBatchCount at 0, and callers fill it in through the setters.
 */
public class NotePayableInfo extends ExtentableModel {

    /* -------- 业务信息 -------- */
    // 主键ID
    private Long id;

    // EBG业务单据标识
    private String ebgID;

    // 数据版本号
    private Integer version;

    // 数据来源系统
    private String customID;

    // 版本标识
    private String bankVersionID;

    // 银行登录账号
    private String bankLoginID;

    // 业务类型
    private String bizType;

    // 电票业务小类
    private String subBizType;

    // 响应支付实现类：响应支付实现类类名称
    private String implClassName;

    // 响应同步实现类：响应同步实现类类名称
    private String queryImplClassName;

    // 打包组包key
    private String packageKey;

    // 业务数量：本数据的业务笔数
    private Integer totalCount;

    // 业务总金额：本数据的业务总金额
    private BigDecimal totalAmount;

    // EBG批次流水号
    private String batchSeqId;

    // 业务明细流水号
    private String detailSeqId;

    // 明细业务编号
    private String detailBizNo;

    // 申请批次号
    private String insertBatchSeq;

    // 受理时间
    private LocalDateTime insertTime;

    // 最新请求流水
    private String requestSeq;

    // 最新请求时间
    private LocalDateTime requestTime;

    // 最近更新时间
    private LocalDateTime updateTime;

    // 最近更新批次流水
    private String updateBatchSeq;

    // 最近更新操作
    private String updateOperation;

    /* -------- 票据信息 -------- */
    // 票号
    private String billNo;

    // 票面金额
    private BigDecimal amount;

    // 币种
    private String currency;

    // 票据介质类型
    private String draftType;

    // 禁止转让标记
    private String transferFlag;

    // 质押标记
    private String keepFlag;

    // 交易合同号
    private String contractNo;

    // 发票号码
    private String invoiceNo;

    // 贸易合同信息
    private String contractObj;

    // 票据自动承兑标识
    private String autoAccept;

    // 票据自动收票标识
    private String autoReceive;

    // 入账日期
    private LocalDate bookingDate;

    // 票据到期日期：票面到期日
    private LocalDate dueDate;

    // 票据出票日期：票面出票日
    private LocalDate issueDate;

    // 背书次数：票面背书次数
    private Integer endorseCount;

    // 当前票据状态
    private String noteStatus;

    // 其他信息
    private String otherInfo;

    // 最后操作码
    private String operationCode;

    // 最后操作名
    private String operationName;

    // 操作说明
    private String explanation;

    /* -------- 出票人信息 -------- */
    // 出票人账号
    private String drawerAccNo;

    // 出票人名称
    private String drawerAccName;

    // 出票人开户行编码
    private String drawerBankCnaps;

    // 出票人开户行名称
    private String drawerBankName;

    // 出票人开户行地址
    private String drawerBankAddress;

    // 出票人开户行国家名称
    private String drawerAccCountry;

    // 出票人开户行所在省
    private String drawerAccProvince;

    // 出票人开户行所在市
    private String drawerAccCity;

    // 出票人信用评级
    private String drawerCreditRatings;

    // 评级机构
    private String drawerCreditRatingsAgency;

    // 评级到期日期
    private LocalDate drawerCreditRatingsDueDate;

    /* -------- 承兑人信息 -------- */
    // 承兑人账号
    private String acceptorAccNo;

    // 承兑人名称
    private String acceptorAccName;

    // 承兑人开户行编码
    private String acceptorBankCnaps;

    // 承兑人开户行名称
    private String acceptorBankName;

    // 承兑人开户行地址
    private String acceptorBankAddress;

    // 承兑人开户行国家名称
    private String acceptorAccCountry;

    // 承兑人开户行所在省
    private String acceptorAccProvince;

    // 承兑人开户行所在市
    private String acceptorAccCity;

    /* -------- 收款人信息 -------- */
    // 收款人账号
    private String payeeAccNo;

    // 收款人名称
    private String payeeAccName;

    // 收款人开户行名称
    private String payeeBankName;

    // 收款人开户行号
    private String payeeBankCnaps;

    // 收款人开户行地址
    private String payeeBankAddress;

    // 收款人开户行所在国家
    private String payeeCountry;

    // 收款人开户行所在省
    private String payeeProvince;

    // 收款人开户行所在市
    private String payeeCity;

    /* -------- 处理结果信息 -------- */
    // 处理状态
    private Integer status;

    // 状态名称
    private String statusName;

    // 状态描述
    private String statusMsg;

    // 银行原始状态码
    private String bankStatus;

    // 银行原始描述：首次支付银行描述+__KDSPLITOR__+最新同步银行描述
    private String bankMsg;

    /* -------- 备份 -------- */
    // 备份处理状态
    private Integer bakStatus;

    // 备份状态名称
    private String bakStatusName;

    // 备份状态描述
    private String bakStatusMsg;

    // 备份银行原始状态码
    private String bakBankStatus;

    // 备份银行原始描述
    private String bakBankMsg;

    // 备份错误提示
    private String bakErrorMsg;

    /* -------- 状态信息 -------- */
    // 错误提示
    private String errorMsg;

    // 组包时间
    private LocalDateTime packageTime;

    // 银行批次流水号
    private String bankBatchSeqId;

    // 银行明细流水号
    private String bankDetailSeqId;

    // 银行流水号：银行返回的本笔流水
    private String bankSerialNo;

    // 提交时间：最近一次提交的时间
    private LocalDateTime lastSubmitTime;

    // 最后提交流水
    private String lastSubmitRequestSeq;

    // 提交次数
    private Integer submitCount;

    // 提交成功时间
    private LocalDateTime submitSuccessTime;

    // 上次同步时间：最近一次同步的时间
    private LocalDateTime lastSyncTime;

    // 最后同步请求流水
    private String lastSyncRequestSeq;

    // 同步次数
    private Integer syncCount;

    // 支付处理结束时间
    private LocalDateTime payFinishTime;

    // 是否转人工
    private String toGiveUp;

    /* -------- 其他 -------- */
    private String obssid;// OB请求流水号

    /* -------- 扩展字段 -------- */
    private String rqstserialno;
    /**
     * rspserialno pairs with rqstserialno just above; both are plain text, and their setters apply
     * no format or length check.
     */
    private String rspserialno;
    /**
     * The class never branches on queryType; getQueryType and setQueryType near the end of the
     * file are its only readers and writers here.
     */
    private String queryType;
    /**
     * sequence is kept as text, so numeric ordering such as "10" after "9" is left to whoever
     * compares it.
     */
    private String sequence;
    /**
     * reserved1 to reserved4 are open text slots; this class gives them no meaning, default or
     * length limit.
     */
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    /**
     * Kept as a String, not a boolean, so null, empty or any flag text may be stored; callers
     * decide how to read it.
     */
    private String isNewECDS;
    private String grdBag;
    /**
     * startNo and endNo are independent text values; nothing here checks that one comes before the
     * other or that either is numeric.
     */
    private String startNo;
    private String endNo;
    private String cirStatus;
    /**
     * Unlike issueDate, dueDate and bookingDate, which are LocalDate, this date is raw text in
     * whatever format the setter receives.
     */
    private String bankRefDate;
    private String bankRefKey;
    private String subRange;
    /**
     * An Integer, so it reads as null until set, unlike the primitive bankBatchCount below, which
     * reads as 0.
     */
    private Integer totalSize;
    /**
     * isAcceptSameBank and isPayeeSameBank are text flags set independently; nothing derives them
     * from the acceptor or payee bank codes.
     */
    private String isAcceptSameBank;
    private String isPayeeSameBank;
    /**
     * Separate from the amount field; the setters never copy or compare one against the other.
     */
    private BigDecimal draftAmount;
    /**
     * Not computed from draftAmount or totalCount; it only changes when its setter is called.
     */
    private BigDecimal batchTotalAmount;
    /**
     * acpFlg, acpFer, balTyp and balEac are stored exactly as given, with a getter and setter each
     * and no other use in this class.
     */
    private String acpFlg;
    private String acpFer;
    private String balTyp;
    private String balEac;
    private String isRefuse;
    /**
     * acceptorOrg and payeeOrg are kept apart from acceptorAccName and payeeAccName; setting one
     * never updates the other.
     */
    private String acceptorOrg;
    private String payeeOrg;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the Integer counters
     * totalCount, submitCount and syncCount.
     */
    private int bankBatchCount;      // 批次内笔数
    /**
     * @return the bankBatchCount
     */
    public int getBankBatchCount() {
        // Returns 0 for a record whose count was never set, so 0 cannot tell an unset count from
        // an empty batch.
        return bankBatchCount;
    }

    /**
     * @param bankBatchCount
     *            the bankBatchCount to set
     */
    public void setBankBatchCount(int bankBatchCount) {
        // Accepts any int, negative values included; no range check is made.
        this.bankBatchCount = bankBatchCount;
    }

    /**
     * @return the acceptorOrg
     */
    public String getAcceptorOrg() {
        return acceptorOrg;
    }

    /**
     * @param acceptorOrg
     *            the acceptorOrg to set
     */
    public void setAcceptorOrg(String acceptorOrg) {
        this.acceptorOrg = acceptorOrg;
    }

    /**
     * @return the payeeOrg
     */
    public String getPayeeOrg() {
        return payeeOrg;
    }

    /**
     * @param payeeOrg
     *            the payeeOrg to set
     */
    public void setPayeeOrg(String payeeOrg) {
        this.payeeOrg = payeeOrg;
    }

    /**
     * @return the isRefuse
     */
    public String getIsRefuse() {
        // Returns the stored text as is, null when never set; it is not parsed into a boolean.
        return isRefuse;
    }

    /**
     * @param isRefuse
     *            the isRefuse to set
     */
    public void setIsRefuse(String isRefuse) {
        this.isRefuse = isRefuse;
    }

    /**
     * @return the acpFlg
     */
    public String getAcpFlg() {
        return acpFlg;
    }

    /**
     * @param acpFlg
     *            the acpFlg to set
     */
    public void setAcpFlg(String acpFlg) {
        this.acpFlg = acpFlg;
    }

    /**
     * @return the acpFer
     */
    public String getAcpFer() {
        return acpFer;
    }

    /**
     * @param acpFer
     *            the acpFer to set
     */
    public void setAcpFer(String acpFer) {
        this.acpFer = acpFer;
    }

    /**
     * @return the balTyp
     */
    public String getBalTyp() {
        return balTyp;
    }

    /**
     * @param balTyp
     *            the balTyp to set
     */
    public void setBalTyp(String balTyp) {
        this.balTyp = balTyp;
    }

    /**
     * @return the balEac
     */
    public String getBalEac() {
        return balEac;
    }

    /**
     * @param balEac
     *            the balEac to set
     */
    public void setBalEac(String balEac) {
        this.balEac = balEac;
    }

    /**
     * @return the draftAmount
     */
    public BigDecimal getDraftAmount() {
        // Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change
        // this record through the returned value.
        return draftAmount;
    }

    /**
     * @param draftAmount
     *            the draftAmount to set
     */
    public void setDraftAmount(BigDecimal draftAmount) {
        // No scale or sign check, so the scale the caller gives is kept; 100 and 100.00 stay
        // distinct under BigDecimal.equals but match under compareTo.
        this.draftAmount = draftAmount;
    }

    /**
     * @return the batchTotalAmount
     */
    public BigDecimal getBatchTotalAmount() {
        return batchTotalAmount;
    }

    /**
     * @param batchTotalAmount
     *            the batchTotalAmount to set
     */
    public void setBatchTotalAmount(BigDecimal batchTotalAmount) {
        // Storing a batch total here does not touch totalAmount or draftAmount; keeping them
        // consistent is up to the caller.
        this.batchTotalAmount = batchTotalAmount;
    }

    /**
     * @return the totalSize
     */
    public Integer getTotalSize() {
        // Returns null until set, so unboxing the result straight into an int throws
        // NullPointerException.
        return totalSize;
    }

    /**
     * @param totalSize
     *            the totalSize to set
     */
    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * @return the isAcceptSameBank
     */
    public String getIsAcceptSameBank() {
        return isAcceptSameBank;
    }

    /**
     * @param isAcceptSameBank
     *            the isAcceptSameBank to set
     */
    public void setIsAcceptSameBank(String isAcceptSameBank) {
        this.isAcceptSameBank = isAcceptSameBank;
    }

    /**
     * @return the isPayeeSameBank
     */
    public String getIsPayeeSameBank() {
        return isPayeeSameBank;
    }

    /**
     * @param isPayeeSameBank
     *            the isPayeeSameBank to set
     */
    public void setIsPayeeSameBank(String isPayeeSameBank) {
        this.isPayeeSameBank = isPayeeSameBank;
    }

    /**
     * @return the subRange
     */
    public String getSubRange() {
        return subRange;
    }

    /**
     * @param subRange
     *            the subRange to set
     */
    public void setSubRange(String subRange) {
        this.subRange = subRange;
    }

    /**
     * @return the endNo
     */
    public String getEndNo() {
        return endNo;
    }

    /**
     * @param endNo
     *            the endNo to set
     */
    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    /**
     * @return the isNewECDS
     */
    public String getIsNewECDS() {
        // The flag comes back exactly as stored, so a caller comparing it must handle null and its
        // own expected values.
        return isNewECDS;
    }

    /**
     * @param isNewECDS
     *            the isNewECDS to set
     */
    public void setIsNewECDS(String isNewECDS) {
        this.isNewECDS = isNewECDS;
    }

    /**
     * @return the grdBag
     */
    public String getGrdBag() {
        return grdBag;
    }

    /**
     * @param grdBag
     *            the grdBag to set
     */
    public void setGrdBag(String grdBag) {
        this.grdBag = grdBag;
    }

    /**
     * @return the startNo
     */
    public String getStartNo() {
        return startNo;
    }

    /**
     * @param startNo
     *            the startNo to set
     */
    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    /**
     * @return the cirStatus
     */
    public String getCirStatus() {
        return cirStatus;
    }

    /**
     * @param cirStatus
     *            the cirStatus to set
     */
    public void setCirStatus(String cirStatus) {
        this.cirStatus = cirStatus;
    }

    /**
     * @return the bankRefDate
     */
    public String getBankRefDate() {
        // Comes back as the raw text stored by setBankRefDate; no date parsing happens here.
        return bankRefDate;
    }

    /**
     * @param bankRefDate
     *            the bankRefDate to set
     */
    public void setBankRefDate(String bankRefDate) {
        this.bankRefDate = bankRefDate;
    }

    /**
     * @return the bankRefKey
     */
    public String getBankRefKey() {
        return bankRefKey;
    }

    /**
     * @param bankRefKey
     *            the bankRefKey to set
     */
    public void setBankRefKey(String bankRefKey) {
        this.bankRefKey = bankRefKey;
    }

    /**
     * @return the rqstserialno
     */
    public String getRqstserialno() {
        // Plain text accessor; setRqstserialno and setRspserialno change their fields
        // independently.
        return rqstserialno;
    }

    /**
     * @param rqstserialno
     *            the rqstserialno to set
     */
    public void setRqstserialno(String rqstserialno) {
        this.rqstserialno = rqstserialno;
    }

    /**
     * @return the rspserialno
     */
    public String getRspserialno() {
        return rspserialno;
    }

    /**
     * @param rspserialno
     *            the rspserialno to set
     */
    public void setRspserialno(String rspserialno) {
        this.rspserialno = rspserialno;
    }

    /**
     * @return the reserved1
     */
    public String getReserved1() {
        return reserved1;
    }

    /**
     * @param reserved1
     *            the reserved1 to set
     */
    public void setReserved1(String reserved1) {
        // Overwrites any earlier value; the reserved fields keep no history.
        this.reserved1 = reserved1;
    }

    /**
     * @return the reserved2
     */
    public String getReserved2() {
        return reserved2;
    }

    /**
     * @param reserved2
     *            the reserved2 to set
     */
    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    /**
     * @return the reserved3
     */
    public String getReserved3() {
        return reserved3;
    }

    /**
     * @param reserved3
     *            the reserved3 to set
     */
    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    /**
     * @return the reserved4
     */
    public String getReserved4() {
        return reserved4;
    }

    /**
     * @param reserved4
     *            the reserved4 to set
     */
    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    /**
     * Null until setId is called; the class never assigns an id itself.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEbgID() {
        return this.ebgID;
    }

    public void setEbgID(String ebgID) {
        this.ebgID = ebgID;
    }

    /**
     * An Integer that reads as null until set; nothing here increments or compares versions.
     */
    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getCustomID() {
        return this.customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return this.bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankLoginID() {
        return this.bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }

    public String getBizType() {
        return this.bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSubBizType() {
        return this.subBizType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    /**
     * Holds only a class name as text; nothing in this class loads or checks that the name exists.
     */
    public String getImplClassName() {
        return this.implClassName;
    }

    public void setImplClassName(String implClassName) {
        this.implClassName = implClassName;
    }

    public String getQueryImplClassName() {
        return this.queryImplClassName;
    }

    public void setQueryImplClassName(String queryImplClassName) {
        this.queryImplClassName = queryImplClassName;
    }

    public String getPackageKey() {
        return this.packageKey;
    }

    public void setPackageKey(String packageKey) {
        this.packageKey = packageKey;
    }

    /**
     * An Integer and separate from bankBatchCount; unboxing it while unset throws
     * NullPointerException.
     */
    public Integer getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Not computed from amount or totalCount; it only reflects the last setTotalAmount call.
     */
    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchSeqId() {
        return this.batchSeqId;
    }

    public void setBatchSeqId(String batchSeqId) {
        this.batchSeqId = batchSeqId;
    }

    public String getDetailSeqId() {
        return this.detailSeqId;
    }

    public void setDetailSeqId(String detailSeqId) {
        this.detailSeqId = detailSeqId;
    }

    public String getDetailBizNo() {
        return this.detailBizNo;
    }

    public void setDetailBizNo(String detailBizNo) {
        this.detailBizNo = detailBizNo;
    }

    public String getInsertBatchSeq() {
        return this.insertBatchSeq;
    }

    public void setInsertBatchSeq(String insertBatchSeq) {
        this.insertBatchSeq = insertBatchSeq;
    }

    public LocalDateTime getInsertTime() {
        return this.insertTime;
    }

    /**
     * LocalDateTime carries no zone or offset, so the stored value is whatever local time the
     * caller supplied.
     */
    public void setInsertTime(LocalDateTime insertTime) {
        this.insertTime = insertTime;
    }

    public String getRequestSeq() {
        return this.requestSeq;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public LocalDateTime getRequestTime() {
        return this.requestTime;
    }

    public void setRequestTime(LocalDateTime requestTime) {
        this.requestTime = requestTime;
    }

    public LocalDateTime getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateBatchSeq() {
        return this.updateBatchSeq;
    }

    public void setUpdateBatchSeq(String updateBatchSeq) {
        this.updateBatchSeq = updateBatchSeq;
    }

    public String getUpdateOperation() {
        return this.updateOperation;
    }

    public void setUpdateOperation(String updateOperation) {
        this.updateOperation = updateOperation;
    }

    public String getBillNo() {
        return this.billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * As with the other BigDecimal setters, the value is stored unchanged, with no rounding or
     * scale adjustment.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDraftType() {
        return this.draftType;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public String getTransferFlag() {
        return this.transferFlag;
    }

    public void setTransferFlag(String transferFlag) {
        this.transferFlag = transferFlag;
    }

    public String getKeepFlag() {
        return this.keepFlag;
    }

    public void setKeepFlag(String keepFlag) {
        this.keepFlag = keepFlag;
    }

    public String getContractNo() {
        return this.contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getContractObj() {
        return this.contractObj;
    }

    public void setContractObj(String contractObj) {
        this.contractObj = contractObj;
    }

    public String getAutoAccept() {
        return this.autoAccept;
    }

    public void setAutoAccept(String autoAccept) {
        this.autoAccept = autoAccept;
    }

    public String getAutoReceive() {
        return this.autoReceive;
    }

    public void setAutoReceive(String autoReceive) {
        this.autoReceive = autoReceive;
    }

    public LocalDate getBookingDate() {
        return this.bookingDate;
    }

    /**
     * LocalDate keeps only the calendar day; any time of day is dropped before it reaches this
     * field.
     */
    public void setBookingDate(LocalDate bookingDate) {
        this.bookingDate = bookingDate;
    }

    public LocalDate getDueDate() {
        return this.dueDate;
    }

    /**
     * dueDate and issueDate are set independently, and no check makes the due date fall on or
     * after the issue date.
     */
    public void setDueDate(LocalDate dueDate) {
        this.dueDate = dueDate;
    }

    public LocalDate getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(LocalDate issueDate) {
        this.issueDate = issueDate;
    }

    public Integer getEndorseCount() {
        return this.endorseCount;
    }

    /**
     * Integer, so null means not set; nothing here derives it from other fields.
     */
    public void setEndorseCount(Integer endorseCount) {
        this.endorseCount = endorseCount;
    }

    public String getNoteStatus() {
        return this.noteStatus;
    }

    /**
     * noteStatus is text and separate from the Integer status field; changing one does not update
     * the other.
     */
    public void setNoteStatus(String noteStatus) {
        this.noteStatus = noteStatus;
    }

    public String getOtherInfo() {
        return this.otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getOperationCode() {
        return this.operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationName() {
        return this.operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getDrawerAccNo() {
        return this.drawerAccNo;
    }

    public void setDrawerAccNo(String drawerAccNo) {
        this.drawerAccNo = drawerAccNo;
    }

    public String getDrawerAccName() {
        return this.drawerAccName;
    }

    public void setDrawerAccName(String drawerAccName) {
        this.drawerAccName = drawerAccName;
    }

    public String getDrawerBankCnaps() {
        return this.drawerBankCnaps;
    }

    public void setDrawerBankCnaps(String drawerBankCnaps) {
        this.drawerBankCnaps = drawerBankCnaps;
    }

    public String getDrawerBankName() {
        return this.drawerBankName;
    }

    public void setDrawerBankName(String drawerBankName) {
        this.drawerBankName = drawerBankName;
    }

    public String getDrawerBankAddress() {
        return this.drawerBankAddress;
    }

    public void setDrawerBankAddress(String drawerBankAddress) {
        this.drawerBankAddress = drawerBankAddress;
    }

    public String getDrawerAccCountry() {
        return this.drawerAccCountry;
    }

    public void setDrawerAccCountry(String drawerAccCountry) {
        this.drawerAccCountry = drawerAccCountry;
    }

    public String getDrawerAccProvince() {
        return this.drawerAccProvince;
    }

    public void setDrawerAccProvince(String drawerAccProvince) {
        this.drawerAccProvince = drawerAccProvince;
    }

    public String getDrawerAccCity() {
        return this.drawerAccCity;
    }

    public void setDrawerAccCity(String drawerAccCity) {
        this.drawerAccCity = drawerAccCity;
    }

    public String getDrawerCreditRatings() {
        return this.drawerCreditRatings;
    }

    public void setDrawerCreditRatings(String drawerCreditRatings) {
        this.drawerCreditRatings = drawerCreditRatings;
    }

    public String getDrawerCreditRatingsAgency() {
        return this.drawerCreditRatingsAgency;
    }

    public void setDrawerCreditRatingsAgency(String drawerCreditRatingsAgency) {
        this.drawerCreditRatingsAgency = drawerCreditRatingsAgency;
    }

    /**
     * Returns null until set; it is not tied to drawerCreditRatings, which may be set without a
     * due date.
     */
    public LocalDate getDrawerCreditRatingsDueDate() {
        return this.drawerCreditRatingsDueDate;
    }

    public void setDrawerCreditRatingsDueDate(LocalDate drawerCreditRatingsDueDate) {
        this.drawerCreditRatingsDueDate = drawerCreditRatingsDueDate;
    }

    public String getAcceptorAccNo() {
        return this.acceptorAccNo;
    }

    public void setAcceptorAccNo(String acceptorAccNo) {
        this.acceptorAccNo = acceptorAccNo;
    }

    public String getAcceptorAccName() {
        return this.acceptorAccName;
    }

    public void setAcceptorAccName(String acceptorAccName) {
        this.acceptorAccName = acceptorAccName;
    }

    public String getAcceptorBankCnaps() {
        return this.acceptorBankCnaps;
    }

    public void setAcceptorBankCnaps(String acceptorBankCnaps) {
        this.acceptorBankCnaps = acceptorBankCnaps;
    }

    public String getAcceptorBankName() {
        return this.acceptorBankName;
    }

    public void setAcceptorBankName(String acceptorBankName) {
        this.acceptorBankName = acceptorBankName;
    }

    public String getAcceptorBankAddress() {
        return this.acceptorBankAddress;
    }

    public void setAcceptorBankAddress(String acceptorBankAddress) {
        this.acceptorBankAddress = acceptorBankAddress;
    }

    public String getAcceptorAccCountry() {
        return this.acceptorAccCountry;
    }

    public void setAcceptorAccCountry(String acceptorAccCountry) {
        this.acceptorAccCountry = acceptorAccCountry;
    }

    public String getAcceptorAccProvince() {
        return this.acceptorAccProvince;
    }

    public void setAcceptorAccProvince(String acceptorAccProvince) {
        this.acceptorAccProvince = acceptorAccProvince;
    }

    public String getAcceptorAccCity() {
        return this.acceptorAccCity;
    }

    public void setAcceptorAccCity(String acceptorAccCity) {
        this.acceptorAccCity = acceptorAccCity;
    }

    public String getPayeeAccNo() {
        return this.payeeAccNo;
    }

    public void setPayeeAccNo(String payeeAccNo) {
        this.payeeAccNo = payeeAccNo;
    }

    public String getPayeeAccName() {
        return this.payeeAccName;
    }

    public void setPayeeAccName(String payeeAccName) {
        this.payeeAccName = payeeAccName;
    }

    public String getPayeeBankName() {
        return this.payeeBankName;
    }

    public void setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
    }

    public String getPayeeBankCnaps() {
        return this.payeeBankCnaps;
    }

    public void setPayeeBankCnaps(String payeeBankCnaps) {
        this.payeeBankCnaps = payeeBankCnaps;
    }

    public String getPayeeBankAddress() {
        return this.payeeBankAddress;
    }

    public void setPayeeBankAddress(String payeeBankAddress) {
        this.payeeBankAddress = payeeBankAddress;
    }

    public String getPayeeCountry() {
        return this.payeeCountry;
    }

    public void setPayeeCountry(String payeeCountry) {
        this.payeeCountry = payeeCountry;
    }

    public String getPayeeProvince() {
        return this.payeeProvince;
    }

    public void setPayeeProvince(String payeeProvince) {
        this.payeeProvince = payeeProvince;
    }

    public String getPayeeCity() {
        return this.payeeCity;
    }

    public void setPayeeCity(String payeeCity) {
        this.payeeCity = payeeCity;
    }

    /**
     * The numeric status, statusName and statusMsg are three separate fields; each setter changes
     * only its own field.
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getBankStatus() {
        return this.bankStatus;
    }

    /**
     * Plain overwrite: unlike setBankMsg, this field keeps only the latest value given.
     */
    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    /**
     * Returns the merged raw text, which may hold the first response, the separator and the newest
     * sync response together; bankMsgDetails turns it into readable sentences.
     */
    public String getBankMsg() {
        return this.bankMsg;
    }

    /**
     * Merges a new bank response into bankMsg instead of replacing it. The first non-empty value
     * becomes the first response; each later value that is not already contained replaces whatever
     * followed the separator, so the stored form is first response, separator, newest response.
     * The merged result is cut to 255 characters. Because String.contains throws
     * NullPointerException on null, callers must pass non-null text once bankMsg already holds
     * something.
     */
    public void setBankMsg(String newBankMsg) {
        // With nothing stored yet, the value is taken as is, null or long text included, and no
        // 255-character cut is applied on this path.
        if (isEmpty(this.bankMsg)) {
            this.bankMsg = newBankMsg;
        } else {
            // 去重
            if (this.bankMsg.contains(newBankMsg)) {
                // The check looks for a substring anywhere in the stored text, first response
                // included. With "A__KDSPLITOR__B" stored, passing "A" or "B" changes nothing, so
                // "B" stays the latest. An empty string is contained in every string, so it is
                // ignored too.
                return;
            }
            // 分隔
            int index = this.bankMsg.indexOf("__KDSPLITOR__");
            String payBankMsg = null;
            // Splitting at the first separator drops any earlier sync response. With
            // "A__KDSPLITOR__B" stored and "C" passed in, payBankMsg is "A"; with only "A" stored,
            // all of "A" is kept.
            if (index > -1) {
                payBankMsg = bankMsg.substring(0, index);
            } else {
                payBankMsg = this.bankMsg;
            }

            // Rebuilds the text as first response, separator, new response; the example above ends
            // as "A__KDSPLITOR__C".
            this.bankMsg = payBankMsg + "__KDSPLITOR__" + newBankMsg;
            // 只保存前255位
            if (this.bankMsg.length() >= 255) {
                // Keeps the first 255 characters, so the result is never longer than 255. A
                // 100-character first response plus the 13-character separator plus 200 characters
                // of new text (313 in all) keeps only the first 142 characters of the new text. If
                // the first response alone reaches 255 characters, the separator is cut away and
                // later reads treat the whole text as the first response.
                this.bankMsg = this.bankMsg.substring(0, 255);
            }
        }
    }

    /**
     * Builds a readable summary from bankMsg: an empty string when nothing is stored, one sentence
     * for the first response when no newer text follows the separator, or that sentence followed
     * by a second for the newest sync response. The sentence patterns come from ResManager under
     * keys PaymentInfo_2 and PaymentInfo_3 in resource group ebg-aqap-common, with the Chinese
     * text as the given default.
     */
    public String bankMsgDetails() {
        // 获取真实的支付银行原始，获取查询银行原始
        String payBankMsg = null;
        String queryPayBankMsg = null;
        // Null and "" both return "" here, so callers never receive null from this method.
        if (isEmpty(this.bankMsg)) {
            return "";
        }
        // Only the first separator counts; a separator inside the newest response would stay part
        // of the sync text.
        int index = this.bankMsg.indexOf("__KDSPLITOR__");
        if (index > -1) {
            payBankMsg = this.bankMsg.substring(0, index);
            // The separator is 13 characters long. For "A__KDSPLITOR__C" the index is 1, the first
            // response is "A", and the sync part starts at 14, giving "C".
            queryPayBankMsg = this.bankMsg.substring(index + "__KDSPLITOR__".length());
        } else {
            payBankMsg = this.bankMsg;
        }

        // Also covers a separator with nothing after it: "A__KDSPLITOR__" yields an empty sync
        // part, so only the first-response sentence is returned.
        if (isEmpty(queryPayBankMsg)) {
            return String.format(ResManager.loadKDString("首次银行响应：%s。", "PaymentInfo_2", "ebg-aqap-common"), payBankMsg);
        } else {
            // With the default patterns, "A__KDSPLITOR__C" renders as "首次银行响应：A。;最新同步银行响应：C。"
            return String.format(ResManager.loadKDString("首次银行响应：%s。", "PaymentInfo_2", "ebg-aqap-common"), payBankMsg)
                   + String.format(ResManager.loadKDString(";最新同步银行响应：%s。", "PaymentInfo_3", "ebg-aqap-common"), queryPayBankMsg);
        }
    }

    /**
     * Only null or zero length counts as empty; a string of spaces is treated as real text by both
     * setBankMsg and bankMsgDetails.
     */
    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * Plain overwrite; unlike bankMsg, the error message keeps no earlier value.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getBakStatus() {
        return this.bakStatus;
    }

    /**
     * The bak* setters are plain assignments, and nothing in this class copies status, statusName,
     * statusMsg, bankStatus, bankMsg or errorMsg into them, so a backup has to be written field by
     * field by the caller.
     */
    public void setBakStatus(Integer bakStatus) {
        this.bakStatus = bakStatus;
    }

    public String getBakStatusName() {
        return this.bakStatusName;
    }

    public void setBakStatusName(String bakStatusName) {
        this.bakStatusName = bakStatusName;
    }

    public String getBakStatusMsg() {
        return this.bakStatusMsg;
    }

    public void setBakStatusMsg(String bakStatusMsg) {
        this.bakStatusMsg = bakStatusMsg;
    }

    public String getBakBankStatus() {
        return this.bakBankStatus;
    }

    public void setBakBankStatus(String bakBankStatus) {
        this.bakBankStatus = bakBankStatus;
    }

    public String getBakBankMsg() {
        return this.bakBankMsg;
    }

    /**
     * Stores the value whole: no merging, deduplication or 255-character cut as in setBankMsg, so
     * a backed-up bankMsg keeps its separator as is.
     */
    public void setBakBankMsg(String bakBankMsg) {
        this.bakBankMsg = bakBankMsg;
    }

    public String getBakErrorMsg() {
        return this.bakErrorMsg;
    }

    public void setBakErrorMsg(String bakErrorMsg) {
        this.bakErrorMsg = bakErrorMsg;
    }

    public LocalDateTime getPackageTime() {
        return this.packageTime;
    }

    /**
     * Like the other LocalDateTime fields, this holds a zone-less local time exactly as given.
     */
    public void setPackageTime(LocalDateTime packageTime) {
        this.packageTime = packageTime;
    }

    public String getBankBatchSeqId() {
        return this.bankBatchSeqId;
    }

    public void setBankBatchSeqId(String bankBatchSeqId) {
        this.bankBatchSeqId = bankBatchSeqId;
    }

    public String getBankDetailSeqId() {
        return this.bankDetailSeqId;
    }

    public void setBankDetailSeqId(String bankDetailSeqId) {
        this.bankDetailSeqId = bankDetailSeqId;
    }

    public String getBankSerialNo() {
        return this.bankSerialNo;
    }

    public void setBankSerialNo(String bankSerialNo) {
        this.bankSerialNo = bankSerialNo;
    }

    public LocalDateTime getLastSubmitTime() {
        return this.lastSubmitTime;
    }

    public void setLastSubmitTime(LocalDateTime lastSubmitTime) {
        this.lastSubmitTime = lastSubmitTime;
    }

    public String getLastSubmitRequestSeq() {
        return this.lastSubmitRequestSeq;
    }

    public void setLastSubmitRequestSeq(String lastSubmitRequestSeq) {
        this.lastSubmitRequestSeq = lastSubmitRequestSeq;
    }

    /**
     * Null until set, and there is no increment helper here; callers read, add one and set,
     * treating null as their own starting value.
     */
    public Integer getSubmitCount() {
        return this.submitCount;
    }

    public void setSubmitCount(Integer submitCount) {
        this.submitCount = submitCount;
    }

    public LocalDateTime getSubmitSuccessTime() {
        return this.submitSuccessTime;
    }

    /**
     * Set independently of lastSubmitTime; nothing checks that the success time is on or after the
     * last submit.
     */
    public void setSubmitSuccessTime(LocalDateTime submitSuccessTime) {
        this.submitSuccessTime = submitSuccessTime;
    }

    public LocalDateTime getLastSyncTime() {
        return this.lastSyncTime;
    }

    public void setLastSyncTime(LocalDateTime lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public String getLastSyncRequestSeq() {
        return this.lastSyncRequestSeq;
    }

    public void setLastSyncRequestSeq(String lastSyncRequestSeq) {
        this.lastSyncRequestSeq = lastSyncRequestSeq;
    }

    /**
     * Same as submitCount: an Integer that callers update by read, add and set, with null before
     * the first set.
     */
    public Integer getSyncCount() {
        return this.syncCount;
    }

    public void setSyncCount(Integer syncCount) {
        this.syncCount = syncCount;
    }

    public LocalDateTime getPayFinishTime() {
        return this.payFinishTime;
    }

    /**
     * Only a timestamp; setting it does not change status or any other result field.
     */
    public void setPayFinishTime(LocalDateTime payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getToGiveUp() {
        return this.toGiveUp;
    }

    /**
     * Held as text, not a boolean, so any value including null may be stored.
     */
    public void setToGiveUp(String toGiveUp) {
        this.toGiveUp = toGiveUp;
    }

    public String getObssid() {
        return this.obssid;
    }

    /**
     * Plain text accessor, separate from requestSeq and the other serial fields.
     */
    public void setObssid(String obssid) {
        this.obssid = obssid;
    }

    /**
     * @return queryType
     */
    public String getQueryType() {
        // Returns null until setQueryType has been called.
        return queryType;
    }

    /**
     * @param queryType
     *            要设置的 queryType
     */
    public void setQueryType(String queryType) {
        // Overwrites any earlier value with no validation.
        this.queryType = queryType;
    }

    /**
     * @return sequence
     */
    public String getSequence() {
        // Returns the stored text, null until set.
        return sequence;
    }

    /**
     * @param sequence
     *            要设置的 sequence
     */
    public void setSequence(String sequence) {
        // Overwrites any earlier value; sequence is never generated or incremented inside this
        // class.
        this.sequence = sequence;
    }

}
