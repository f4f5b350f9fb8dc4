/*
 * Holds a note-detail record as a flat bean of text fields plus a nested list of NoteSidesInfo
 * entries. Every scalar field is a String, including amounts, rates and dates. No accessor parses,
 * trims or checks what it stores, so format rules belong to whoever fills or reads the object.
 * Each getter and setter pair touches only the one field it names, so fields can be set in any
 * order. A new instance starts with every field null, the list included, until a setter is called.
 */
package kd.ebg.note.common.entity.biz.notedetail;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole record, nested entries included, can be written with Java
 * serialization. That only works when the list instance placed in noteSidesInfo is itself
 * serializable; the NoteSidesInfo entries already are.
 */
public class Detail implements Serializable{

	/**
	 * 区间票据中的票据状态
	 */
	private String  cirStatus ;
	/**
	 * 区间票据起始票号
	 */
	private String  startNo ;
	/**
	 * 区间票据结束票号
	 */
	private String  endNo ;

	/**
	 * GRDBAG商票/银票组包标识
	 */
	private String   grdBag ;
	/**
	 * 区间状态码
	 */
	private String   subRange ;
	/**
	 * 结算方式码
	 */
	private String   settleWay ;
	/**
	 * 清分方式码
	 */
	private String   clearType ;

	/**
	 * 合同号
	 */
	private String    contractNo ;
	/**
	 * 是否新接口
	 */
	private String    isNewECDS ;

	/**
	 * Held as a String rather than a boolean, so its allowed values are whatever the filling code
	 * uses. This class never sets or reads it outside its own accessors, and nothing here ties it
	 * to the contents of noteSidesInfo.
	 */
	private String    isNoteSidesError ;


	/**
	 * 票据编号
	 */
	private String  noteNo ;
	/**
	 * 票面金额
	 */
	private String  amount ;
	/**
	 * 票据种类
	 */
	private String  draftType ;
	/**
	 * 申请人
	 */
	private String  applicantAcName ;
	/**
	 * 申请人帐户
	 */
	private String  applicantAcNo ;
	/**
	 * 申请人行
	 */
	private String  applicantBankName ;
	/**
	 * 申请人行联行行号
	 */
	private String  applicantBankCnaps ;
	/**
	 * 处理机构(平台)
	 */
	private String  disposeORG ;
	/**
	 * 申请日期
	 */
	private String  applicationDate ;
	/**
	 * 业务品种代码(平台)
	 */
	private String  businessCode ;
	/**
	 * 核心参考号
	 */
	private String  bankRefKey ;

	/**
	 * 核心参考号日期
	 */
	private String bankRefDate;
	/**
	 * 客户参考号
	 */
	private String  coustomerRefKey ;
	/**
	 * 客户处理状态
	 */
	private String  coustomerStutus ;
	/**
	 * 币种代码
	 */
	private String  currency ;
	/**
	 * 出票日
	 */
	private String  issueDate ;
	/**
	 * 到期日
	 */
	private String  dueDate ;
	/**
	 * 票据状态CODE
	 */
	private String  noteStatus ;
	/**
	 * 请求流水号
	 */
	private String  requestSerialNo ;
	/**
	 * 应答流水号
	 */
	private String  responseSerailNo ;
	/**
	 * 业务流水号
	 */
	private String  bizRefNo ;

	/**
	 * 转让标记
	 */
	private String  transferFlag ;
	/**
	 * 发票号
	 */
	private String  invoiceNumer ;
	/**
	 * 合同编号
	 */
	private String  contractNumber ;
	/**
	 * 存管标示(平台)
	 */
	private String  keepFlag ;
	/**
	 * 自动接受(平台)
	 */
	private String  autoAccept ;
	/**
	 * 粘单说明(平台)
	 */
	private String  explain ;
	/**
	 * 备注信息(平台)
	 */
	private String  remark ;
	/**
	 * 预付款贴息类别
	 */
	private String  preTypeFlag ;
	/**
	 * 前手背书人
	 */
	private String  indorseName ;
	/**
	 * 前手持有人
	 */
	private String  preHolderName ;
	/**
	 * 贴现率
	 */
	private String  disCountRate ;
	/**
	 * 贷款金额
	 */
	private String  loanAmount ;
	/**
	 * 出票人账号
	 */
	private String  drawerAccNo ;
	/**
	 * 出票人名称
	 */
	private String  drawerAccName ;
	/**
	 * 出票人银行名称
	 */
	private String  drawerBankName ;
	/**
	 * 出票人银行联行行号
	 */
	private String  drawerCnapsCode ;
	/**
	 * 承兑人银行账号
	 */
	private String   acceptorAccNo ;
	/**
	 * 承兑人银行户名
	 */
	private String  acceptorAccName ;
	/**
	 * 承兑人银行名称
	 */
	private String  acceptorBankName ;
	/**
	 * 承兑人银行联行行号
	 */
	private String  acceptorCnapsCode ;
	/**
	 * 收款人银行账号
	 */
	private String  payeeAccNo ;
	/**
	 * 收款人银行户名
	 */
	private String  payeeAccName ;
	/**
	 * 收款人银行银行名称
	 */
	private String  payeeBankName ;
	/**
	 * 收款人银行联行行号
	 */
	private String  payeeCnapsCode ;
	/**
	 * 持票人银行账号
	 */
	private String  holderAccNo ;
	/**
	 * 持票人银行名称
	 */
	private String  holderBankName ;
	/**
	 * 持票人行联行行号
	 */
	private String  holderCnapsCode ;
	/**
	 * 备用字段1
	 */
	private String  reserved1 ;
	/**
	 * 备用字段2
	 */
	private String  reserved2 ;
	/**
	 * 备用字段3
	 */
	private String  reserved3 ;

	/**
	 * Separate from reserved1, reserved2 and reserved3. No accessor combines, splits or copies
	 * between these four fields, so each one must be set on its own.
	 */
	private String  reserveds ;

	/**
	 * Stored by reference: the setter keeps the caller's list and the getter hands that same list
	 * back, so edits made through either side change this record. It stays null unless set, so
	 * readers must handle null as well as an empty list. Nothing here checks that an entry's
	 * noteNo equals this record's noteNo.
	 */
	private List<NoteSidesInfo> noteSidesInfo;

	public String getIsNoteSidesError() {
		return isNoteSidesError;
	}

	public void setIsNoteSidesError(String isNoteSidesError) {
		this.isNoteSidesError = isNoteSidesError;
	}

	public String getIsNewECDS() {
		return isNewECDS;
	}

	public void setIsNewECDS(String isNewECDS) {
		this.isNewECDS = isNewECDS;
	}


	public String getContractNo() {
		return contractNo;
	}

	/**
	 * Independent of contractNumber further down. The two fields are never synchronised, so
	 * setting one leaves the other as it was.
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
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


	public String getSubRange() {
		return subRange;
	}

	public void setSubRange(String subRange) {
		this.subRange = subRange;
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

	/**
	 * Stored as given, with no check against endNo. Both are text, so treating them as a numeric
	 * range needs parsing by the caller. Equal or reversed values are accepted unchanged.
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

	public String getCirStatus() {
		return cirStatus;
	}

	/**
	 * Kept apart from noteStatus. The class stores both status codes without relating or deriving
	 * one from the other.
	 */
	public void setCirStatus(String cirStatus) {
		this.cirStatus = cirStatus;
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

	/**
	 * The amount is text and is not parsed here, so "1000.00" and "1,000.00" are both kept exactly
	 * as written and would not compare equal. Any arithmetic or comparison must convert the value
	 * first and handle null.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDraftType() {
		return draftType;
	}

	public void setDraftType(String draftType) {
		this.draftType = draftType;
	}

	public String getApplicantAcName() {
		return applicantAcName;
	}

	public void setApplicantAcName(String applicantAcName) {
		this.applicantAcName = applicantAcName;
	}

	public String getApplicantAcNo() {
		return applicantAcNo;
	}

	public void setApplicantAcNo(String applicantAcNo) {
		this.applicantAcNo = applicantAcNo;
	}

	public String getApplicantBankName() {
		return applicantBankName;
	}

	public void setApplicantBankName(String applicantBankName) {
		this.applicantBankName = applicantBankName;
	}

	public String getApplicantBankCnaps() {
		return applicantBankCnaps;
	}

	public void setApplicantBankCnaps(String applicantBankCnaps) {
		this.applicantBankCnaps = applicantBankCnaps;
	}

	public String getDisposeORG() {
		return disposeORG;
	}

	public void setDisposeORG(String disposeORG) {
		this.disposeORG = disposeORG;
	}

	public String getApplicationDate() {
		return applicationDate;
	}

	/**
	 * Dates in this class are plain strings with no format check. Code that compares
	 * applicationDate, issueDate or dueDate must therefore use one agreed pattern, or string
	 * comparison will give wrong orderings.
	 */
	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBankRefKey() {
		return bankRefKey;
	}

	/**
	 * Not linked to bankRefDate, whose accessors sit at the end of the class. Setting this key
	 * leaves the date unchanged, so callers that need both must set both.
	 */
	public void setBankRefKey(String bankRefKey) {
		this.bankRefKey = bankRefKey;
	}

	public String getCoustomerRefKey() {
		return coustomerRefKey;
	}

	public void setCoustomerRefKey(String coustomerRefKey) {
		this.coustomerRefKey = coustomerRefKey;
	}

	public String getCoustomerStutus() {
		return coustomerStutus;
	}

	public void setCoustomerStutus(String coustomerStutus) {
		this.coustomerStutus = coustomerStutus;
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

	/**
	 * No check that dueDate falls after issueDate; the two are separate strings and either may be
	 * null.
	 */
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getNoteStatus() {
		return noteStatus;
	}

	public void setNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	public String getRequestSerialNo() {
		return requestSerialNo;
	}

	public void setRequestSerialNo(String requestSerialNo) {
		this.requestSerialNo = requestSerialNo;
	}

	public String getResponseSerailNo() {
		return responseSerailNo;
	}

	/**
	 * The field name is spelled responseSerailNo and the accessors follow that spelling, so
	 * reflection- or name-based mapping must use the same spelling to reach it.
	 */
	public void setResponseSerailNo(String responseSerailNo) {
		this.responseSerailNo = responseSerailNo;
	}

	public String getBizRefNo() {
		return bizRefNo;
	}

	public void setBizRefNo(String bizRefNo) {
		this.bizRefNo = bizRefNo;
	}

	public String getTransferFlag() {
		return transferFlag;
	}

	public void setTransferFlag(String transferFlag) {
		this.transferFlag = transferFlag;
	}

	public String getInvoiceNumer() {
		return invoiceNumer;
	}

	public void setInvoiceNumer(String invoiceNumer) {
		this.invoiceNumer = invoiceNumer;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getKeepFlag() {
		return keepFlag;
	}

	public void setKeepFlag(String keepFlag) {
		this.keepFlag = keepFlag;
	}

	public String getAutoAccept() {
		return autoAccept;
	}

	public void setAutoAccept(String autoAccept) {
		this.autoAccept = autoAccept;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPreTypeFlag() {
		return preTypeFlag;
	}

	public void setPreTypeFlag(String preTypeFlag) {
		this.preTypeFlag = preTypeFlag;
	}

	public String getIndorseName() {
		return indorseName;
	}

	public void setIndorseName(String indorseName) {
		this.indorseName = indorseName;
	}

	public String getPreHolderName() {
		return preHolderName;
	}

	public void setPreHolderName(String preHolderName) {
		this.preHolderName = preHolderName;
	}

	public String getDisCountRate() {
		return disCountRate;
	}

	/**
	 * Text like the other numeric fields, so a rate such as "2.5" is not converted. Whether it is
	 * read as a percentage or a fraction is left to the reading code.
	 */
	public void setDisCountRate(String disCountRate) {
		this.disCountRate = disCountRate;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	/**
	 * Not derived from amount and disCountRate. The bean stores whatever figure it is given, so a
	 * caller that needs the three to agree must compute the value itself before setting it.
	 */
	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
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

	public String getDrawerBankName() {
		return drawerBankName;
	}

	public void setDrawerBankName(String drawerBankName) {
		this.drawerBankName = drawerBankName;
	}

	public String getDrawerCnapsCode() {
		return drawerCnapsCode;
	}

	public void setDrawerCnapsCode(String drawerCnapsCode) {
		this.drawerCnapsCode = drawerCnapsCode;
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

	public String getAcceptorBankName() {
		return acceptorBankName;
	}

	public void setAcceptorBankName(String acceptorBankName) {
		this.acceptorBankName = acceptorBankName;
	}

	public String getAcceptorCnapsCode() {
		return acceptorCnapsCode;
	}

	public void setAcceptorCnapsCode(String acceptorCnapsCode) {
		this.acceptorCnapsCode = acceptorCnapsCode;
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

	public String getPayeeCnapsCode() {
		return payeeCnapsCode;
	}

	public void setPayeeCnapsCode(String payeeCnapsCode) {
		this.payeeCnapsCode = payeeCnapsCode;
	}

	public String getHolderAccNo() {
		return holderAccNo;
	}

	public void setHolderAccNo(String holderAccNo) {
		this.holderAccNo = holderAccNo;
	}

	public String getHolderBankName() {
		return holderBankName;
	}

	public void setHolderBankName(String holderBankName) {
		this.holderBankName = holderBankName;
	}

	public String getHolderCnapsCode() {
		return holderCnapsCode;
	}

	public void setHolderCnapsCode(String holderCnapsCode) {
		this.holderCnapsCode = holderCnapsCode;
	}

	public String getReserved1() {
		return reserved1;
	}

	/**
	 * The three numbered reserve fields and reserveds are each plain text with no shared format.
	 * None is cleared or filled when another is set.
	 */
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

	public String getReserveds() {
		return reserveds;
	}

	public void setReserveds(String reserveds) {
		this.reserveds = reserveds;
	}

	/**
	 * Returns the stored list itself, possibly null; the bean keeps no copy.
	 */
	public List<NoteSidesInfo> getNoteSidesInfo() {
		return noteSidesInfo;
	}

	/**
	 * Passing null clears the entries. Passing an empty list keeps an empty but non-null value,
	 * and readers can tell these two cases apart.
	 */
	public void setNoteSidesInfo(List<NoteSidesInfo> noteSidesInfo) {
		this.noteSidesInfo = noteSidesInfo;
	}

	public String getBankRefDate() {
		return bankRefDate;
	}

	/**
	 * Stored like every other text field, with no format check and no tie to bankRefKey.
	 */
	public void setBankRefDate(String bankRefDate) {
		this.bankRefDate = bankRefDate;
	}
}
