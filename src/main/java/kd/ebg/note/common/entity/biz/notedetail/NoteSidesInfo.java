/*
 * Holds one entry of the list carried by Detail. It is a flat bean of String fields covering the
 * initiator and opponent parties, discount and redemption figures, tracking and clearing data, and
 * a range of note numbers. As in Detail, no accessor parses or validates, so amounts, rates and
 * dates are kept exactly as written, and all fields start null. The resv1 to resv6 fields have
 * meanings given in their field comments but only generic accessor names, so callers must reach
 * them by those names. Serializable, so entries can travel inside a serialized Detail.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import java.io.Serializable;

public class NoteSidesInfo implements Serializable{

	/**
	 * This is the only field without a description. It is independent of Detail's noteNo, so an
	 * entry may hold a different number from the record that contains it unless the filling code
	 * keeps them equal.
	 */
	private String noteNo;
	/**
	 * 业务码
	 */
	private String businessCode;
	/**
	 * 子类型
	 */
	private String subType;
	/**
	 * 发起人机构码
	 */
	private String initiatorORG;
	/**
	 * 发起人名称
	 */
	private String initiatorName;
	/**
	 * 发起人开户行
	 */
	private String initiatorBankCnaps;
	/**
	 * 发起人账号
	 */
	private String initiatorAcNo;
	/**
	 * 相对方机构码
	 */
	private String opponentORG;
	/**
	 * 相对方名称
	 */
	private String opponentName;
	/**
	 * 相对方账号
	 */
	private String opponentAcNo;
	/**
	 * 相对方开户行CNAPS码
	 */

	private String opponentBankCnaps;
	/**
	 * 相对方CL
	 */
	private String opponentCL;
	/**
	 * 相对方LORG
	 */
	private String opponentLORG;
	/**
	 * 相对方到期日
	 */
	private String opponentDueDate;
	/**
	 * 签发日期
	 */
	private String signDate;
	/**
	 * 应答码
	 */
	private String replyCode;
	/**
	 * 成交编号
	 */
	private String dealNo;
	/**
	 * 发票号
	 */
	private String invoiceNo;
	/**
	 * 合同号
	 */
	private String contractNo;
	/**
	 * 支付顺序号
	 */
	private String paymentOrder;
	/**
	 * 提示承兑行名
	 */
	private String paymentAccept;
	/**
	 * 转让标记
	 */
	private String transferFlag;
	/**
	 * 线上清算标识
	 */
	private String olclearingFlag;
	/**
	 * 贴现方式
	 */
	private String discountType;
	/**
	 * 贴现利率
	 */
	private String discountRate;
	/**
	 * 贴现金额
	 */
	private String discountAmount;
	/**
	 * 赎回起始日期
	 */
	private String redemptionSDate;
	/**
	 * 赎回到期日期
	 */
	private String redemptionEDate;
	/**
	 * 贴现赎回利率
	 */
	private String disRedRate;
	/**
	 * 贴现赎回金额
	 */
	private String disRedAmount;
	/**
	 * 预计付款日
	 */
	private String pre4PayDate;
	/**
	 * 币种
	 */
	private String currency;
	/**
	 * 金额
	 */
	private String amount;
	/**
	 * 失败处理方式
	 */
	private String defaultFPCode;
	/**
	 * 粘单说明
	 */
	private String remark;
	/**
	 * 跟踪类型
	 */
	private String trackType;
	/**
	 * 跟踪日期
	 */
	private String trackDate;
	/**
	 * 清算日期
	 */
	private String clearDate;
	/**
	 * 清算金额
	 */
	private String clearAmount;
	/**
	 * 账户开户行联行行号
	 */
	private String acountBankCnaps;
	/**
	 * 交易信息账户
	 */
	private String accountNo;
	/**
	 * 票据包序号
	 */
	private String resv1;
	/**
	 * 贴现标志
	 */
	private String resv2;
	/**
	 * 清算方式
	 */
	private String resv3;
	/**
	 * 付款信息
	 */
	private String resv4;
	/**
	 * 申请子表标记
	 */
	private String resv5;
	/**
	 * 背面联数
	 */
	private String resv6;
	/**
	 * 区间票据起始票号
	 */
	private String startNo;
	/**
	 * 区间票据结束票号
	 */
	private String endNo;

	public String getStartNo() {
		return startNo;
	}

	/**
	 * The setter stores the value without checking that start precedes end. It mirrors the startNo
	 * and endNo fields in Detail, but nothing links the two classes' values.
	 */
	public void setStartNo(String startNo) {
		this.startNo = startNo;
	}

	public String getEndNo() {
		return endNo;
	}

	public void setEndNo(String endNo) {
		this.endNo = endNo;
	}

	public String getOpponentBankCnaps() {
		return opponentBankCnaps;
	}

	/**
	 * Not filled from initiatorBankCnaps or acountBankCnaps. Each bank code field is set on its
	 * own, and any may be null.
	 */
	public void setOpponentBankCnaps(String opponentBankCnaps) {
		this.opponentBankCnaps = opponentBankCnaps;
	}

	public String getNoteNo() {
		return noteNo;
	}

	public void setNoteNo(String noteNo) {
		this.noteNo = noteNo;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getInitiatorORG() {
		return initiatorORG;
	}

	public void setInitiatorORG(String initiatorORG) {
		this.initiatorORG = initiatorORG;
	}

	public String getInitiatorName() {
		return initiatorName;
	}

	public void setInitiatorName(String initiatorName) {
		this.initiatorName = initiatorName;
	}

	public String getInitiatorBankCnaps() {
		return initiatorBankCnaps;
	}

	/**
	 * Kept apart from initiatorORG and initiatorAcNo. Nothing here checks that the initiator's
	 * bank code, account and organisation belong together.
	 */
	public void setInitiatorBankCnaps(String initiatorBankCnaps) {
		this.initiatorBankCnaps = initiatorBankCnaps;
	}

	public String getInitiatorAcNo() {
		return initiatorAcNo;
	}

	public void setInitiatorAcNo(String initiatorAcNo) {
		this.initiatorAcNo = initiatorAcNo;
	}

	public String getOpponentORG() {
		return opponentORG;
	}

	public void setOpponentORG(String opponentORG) {
		this.opponentORG = opponentORG;
	}

	public String getOpponentName() {
		return opponentName;
	}

	public void setOpponentName(String opponentName) {
		this.opponentName = opponentName;
	}

	public String getOpponentAcNo() {
		return opponentAcNo;
	}

	public void setOpponentAcNo(String opponentAcNo) {
		this.opponentAcNo = opponentAcNo;
	}

	public String getOpponentCL() {
		return opponentCL;
	}

	public void setOpponentCL(String opponentCL) {
		this.opponentCL = opponentCL;
	}

	public String getOpponentLORG() {
		return opponentLORG;
	}

	public void setOpponentLORG(String opponentLORG) {
		this.opponentLORG = opponentLORG;
	}

	public String getOpponentDueDate() {
		return opponentDueDate;
	}

	/**
	 * The opponent's due date is separate from any due date held in Detail. The bean does not
	 * compare or copy between them.
	 */
	public void setOpponentDueDate(String opponentDueDate) {
		this.opponentDueDate = opponentDueDate;
	}

	public String getSignDate() {
		return signDate;
	}

	/**
	 * Stored as text with no format check. Ordering entries by signDate therefore needs the caller
	 * to parse it or to rely on one fixed pattern.
	 */
	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getReplyCode() {
		return replyCode;
	}

	/**
	 * Stored as an opaque code; this class attaches no meaning to any value of it.
	 */
	public void setReplyCode(String replyCode) {
		this.replyCode = replyCode;
	}

	public String getDealNo() {
		return dealNo;
	}

	public void setDealNo(String dealNo) {
		this.dealNo = dealNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getPaymentOrder() {
		return paymentOrder;
	}

	public void setPaymentOrder(String paymentOrder) {
		this.paymentOrder = paymentOrder;
	}

	public String getPaymentAccept() {
		return paymentAccept;
	}

	public void setPaymentAccept(String paymentAccept) {
		this.paymentAccept = paymentAccept;
	}

	public String getTransferFlag() {
		return transferFlag;
	}

	public void setTransferFlag(String transferFlag) {
		this.transferFlag = transferFlag;
	}

	public String getOlclearingFlag() {
		return olclearingFlag;
	}

	public void setOlclearingFlag(String olclearingFlag) {
		this.olclearingFlag = olclearingFlag;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	/**
	 * Neither discountRate nor discountAmount is computed from amount. All three are separate
	 * strings, so a caller needing them to agree must compute and set each one.
	 */
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getRedemptionSDate() {
		return redemptionSDate;
	}

	public void setRedemptionSDate(String redemptionSDate) {
		this.redemptionSDate = redemptionSDate;
	}

	public String getRedemptionEDate() {
		return redemptionEDate;
	}

	/**
	 * No check that the redemption end date follows the start date; both may be null or in any
	 * format.
	 */
	public void setRedemptionEDate(String redemptionEDate) {
		this.redemptionEDate = redemptionEDate;
	}

	public String getDisRedRate() {
		return disRedRate;
	}

	public void setDisRedRate(String disRedRate) {
		this.disRedRate = disRedRate;
	}

	public String getDisRedAmount() {
		return disRedAmount;
	}

	/**
	 * Like the discount pair, disRedRate and disRedAmount are set independently and never derived
	 * from each other or from amount.
	 */
	public void setDisRedAmount(String disRedAmount) {
		this.disRedAmount = disRedAmount;
	}

	public String getPre4PayDate() {
		return pre4PayDate;
	}

	public void setPre4PayDate(String pre4PayDate) {
		this.pre4PayDate = pre4PayDate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Separate from clearAmount and discountAmount. The bean holds each figure as given without
	 * comparing them.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDefaultFPCode() {
		return defaultFPCode;
	}

	/**
	 * Kept as an opaque code string; no behaviour in this class depends on its value.
	 */
	public void setDefaultFPCode(String defaultFPCode) {
		this.defaultFPCode = defaultFPCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTrackType() {
		return trackType;
	}

	public void setTrackType(String trackType) {
		this.trackType = trackType;
	}

	public String getTrackDate() {
		return trackDate;
	}

	public void setTrackDate(String trackDate) {
		this.trackDate = trackDate;
	}

	public String getClearDate() {
		return clearDate;
	}

	public void setClearDate(String clearDate) {
		// Independent of trackDate and signDate. The bean enforces no order among these dates.
		this.clearDate = clearDate;
	}

	public String getClearAmount() {
		return clearAmount;
	}

	public void setClearAmount(String clearAmount) {
		this.clearAmount = clearAmount;
	}

	public String getAcountBankCnaps() {
		return acountBankCnaps;
	}

	public void setAcountBankCnaps(String acountBankCnaps) {
		this.acountBankCnaps = acountBankCnaps;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getResv1() {
		return resv1;
	}

	public void setResv1(String resv1) {
		// The field comment gives this value's meaning, but code reading it must still use the
		// generic name resv1, since no descriptive accessor exists.
		this.resv1 = resv1;
	}

	public String getResv2() {
		return resv2;
	}

	public void setResv2(String resv2) {
		this.resv2 = resv2;
	}

	public String getResv3() {
		return resv3;
	}

	public void setResv3(String resv3) {
		this.resv3 = resv3;
	}

	public String getResv4() {
		return resv4;
	}

	public void setResv4(String resv4) {
		// Like the other resv fields, it is plain text with no structure imposed here. Any format
		// inside it must be parsed by the reader.
		this.resv4 = resv4;
	}

	public String getResv5() {
		return resv5;
	}

	public void setResv5(String resv5) {
		this.resv5 = resv5;
	}

	public String getResv6() {
		return resv6;
	}

	/**
	 * A count held as text, so a caller that needs a number must parse it and handle null or
	 * non-numeric values.
	 */
	public void setResv6(String resv6) {
		this.resv6 = resv6;
	}
}
