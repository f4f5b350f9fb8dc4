/*
 * Holds one line of a receivable-note batch: the operation and its identifiers, the acceptor,
 * counterparty, drawer and payee accounts and banks, the note's number, type, dates, rates and
 * amounts, invoice and contract data for the search module, and status and serial numbers from the
 * bank side. Every field except draftAmount is a String, so codes, amounts, rates and dates pass
 * through as raw text. Each accessor reads or writes one field directly with no conversion or
 * check, and a field that is never set stays null. Instances are gathered in the details list of
 * NoteReceivableBody.
 */
package kd.ebg.note.common.entity.biz.notereceivable;

import java.io.Serializable;
import java.math.BigDecimal;

public class NoteReceivableDetail implements Serializable {
	/** 操作代码 **/
	private String operationCode;
	/** 明细流水号ID **/
	private String detailSeqID;
	/** 明细业务号 **/
	private String detailBizNo;

	/** 承兑人账户账号 **/
	private String acceptorAccNo;
	/** 承兑人账户户名 **/
	private String acceptorAccName;
	/** 承兑人开户行联行行号/大额支付号 **/
	private String acceptorCnapsCode;
	/** 承兑人开户行名称 **/
	private String acceptorBankName;
	/** 承兑人开户行地址 **/
	private String acceptorBankAddr;
	/** 承兑人开户行国家 **/
	private String acceptorCountry;
	/** 承兑人开户行省市 **/
	private String acceptorProvince;
	/** 承兑人开户行城市 **/
	private String acceptorCity;

	/** 对手方账户账号 **/
	private String oppAccNo;
	/** 交易对手账户户名 **/
	private String oppAccName;
	/** 交易对手开户行联行行号/大额支付号 **/
	private String oppCnapsCode;
	/** 交易对手开户行名称 **/
	private String oppBankName;
	/** 交易对手开户行地址 **/
	private String oppBankAddr;
	/** 交易对手开户行国家 **/
	private String oppCountry;
	/** 交易对手开户行省市 **/
	private String oppProvince;
	/** 交易对手开户行城市 **/
	private String oppCity;

	/** 出票人账号 **/
	private String drawerAccNo;
	/** 出票人户名 **/
	private String drawerAccName;

	/** 收票人账号 **/
	private String payeeAccNo;
	/** 收票人户名 **/
	private String payeeAccName;
	/** 收票人开户行联行行号/大额支付号 **/
	private String payeeBankCnaps;
	/** 收票人开户行名称 **/
	private String payeeBankName;
	/** 收票人开户行地址 **/
	private String payeeBankAddr;
	/** 收票人开户行国家 **/
	private String payeeCountry;
	/** 收票人开户行省市 **/
	private String payeeProvince;
	/** 收票人开户行城市 **/
	private String payeeCity;


	/** 交易对手金额 **/
	private String oppAmount;
	/** 票据号 **/
	private String billNo;
	/** 票据类型 **/
	private String draftType;
	/** 是否转让标志 **/
	private String transferFlag;
	/** 是否保全标志 **/
	private String keepFlag;
	/** 是否提示给承兑人承兑 **/
	private String autoAccept;
	/** 是否提示给收款人要约 **/
	private String autoReceive;
	/** 出票日期 YYYYMMDD**/
	private String bookingDate;
	/** 到期日 YYYYMMDD **/
	private String dueDate;
	/** 摘要 **/
	private String desc;
	/** 贴现利率 **/
	private String disCountRate;
	/** 其他信息 **/
	private String otherInfo;
	/** 交易模式 1-贴现/质押入账 2-转入票号/保证金入账/票据转让入账  3-买入返售出账 4-卖出回购入账 5-移交托管账户 6-票据解付 7-票据托收  8-票据贴现 9-质押 A-保证金设置 B-保证金解除 C-背书质押 D-买断式转贴现 E-卖断式转贴现 **/
	private String operationName;
	/**贴现方式*/
	private String discountType;
	/**贴现账号*/
	private String discountAccNo;
	/**贴现户名*/
	private String discountAccName;
	/** 贴现利率 **/
	private String discountRate;
	/** 托管行账号登记中心户名 **/
	private String registerName;
	/** 托管行账号登记中心账号 **/
	private String registerAcno;
	/** 托管行开户行行号登记中心开户行名 **/
	private String registerBankName;
	/** 银行参考号 **/
	private String bankRefKey;
	/**检索模块使用，检查标识所属业务种类，传A：银票，B：商票*/
	private String subRange;
	/**检索模块使用，检查标识发行日期 YYYYMMDD*/
	private String issueDate;

	/** 银行参考日期**/
	private String bankRefDate;
	/** 票据状态 **/
	private String noteStatus;
	/** 系统缴款机构代码 **/
	private String payAgency;
	/** 实际贴现金额 **/
	private String discountAmount;
	/** 拟赎回起始日期 **/
	private String redemptionSDate;
	/** 拟赎回到期日期 **/
	private String redemptionEDate;
	/** 转贴利率 **/
	private String disRedRate;
	/** 加价利率 **/
	private String increaseRate;
	/** 添加日期 YYYY-MM-DD HH:MM:SS **/
	private String addDate;
	/** 电子银票系统流水号 **/
	private String ebSeqID;
	/** 电子银票端状态 **/
	private String ebStatus;
	/** 电子银票端状态描述 **/
	private String ebStatusMsg;
	/** 银行端状态 **/
	private String bankStatus;
	/**银行端信息*/
	private String bankMsg;
	/** 联机交易流水号  **/
	private String flowSerialNo;
	/** 联机交易请求流水号 **/
	private String rqstSerialNo;

  /** 联机交易响应流水号 **/
  private String rspSerialNo;
  /** 保留域1 **/
  private String reserved1;
  /** 保留域2 **/
  private String reserved2;
  /**保留域3，给结算令号一个位置**/
  private String reserved3;
  /**保留域4，给纸票交易流水号**/
  private String reserved4;
  /** 保留域 **/
  private String reserveds;

  /** 是否为新兴票据集 0-否（省内兑） 1-是（集团兑） **/
  private String isNewECDS;
  /** 成包标识 0--不成包 1--成包 **/
  private String grdBag;
  /** 起始序号 **/
  private String startNo;
  /** 结束序号 **/
  private String endNo;
  /** 流通标识 1-登记 2-流通 3-保管 4-托收 5-冻结 6-记名背书 7-无记名背书 8-踩价票 **/
  private String cirStatus;
  /** 利息  **/
  private String interest;

  /** 纸票原票起始号码 **/
  private String orgStartNo;
  /** 纸票原票结束号码 **/
  private String orgEndNo;
  /** 结算方式  1--电子集团兑  2--电子省内兑 3-票款对付 **/
  private String settleWay;
  /** 纸票托收方式  1--纸票转电子 2--纸票提出行最后背书行  3--普通托收 4--承兑 5--贴现 6--质押式贴现 7--托收背书 8--出票 9--回购式贴现 **/
  private String clearType;
  //检索模块   "票据是否可拒绝，1-不可拒绝，0 - 可拒绝，"
  private String isRefuse;
  //检索模块   "发票类型，01-增值税专用发票，02-增值税电子专用发票，03-增值税普通发票，04-增值税普通发票（卷式） 05-机动车销售统一发票，06-二手车销售专票，07-通行费电子普票，99-其它"
  private String invcType;
  //检索模块   "发票号码"
  private String invcNo;
  //检索模块   "发票代码----卷式且为增普发票时填写"
  private String invcCode;
  //检索模块   "发票金额"
  private String invcAmt;
  //检索模块   "开票日期 YYYYMMDD"
  private String invcDate;
  //检索模块   "发票校验码"
  private String invcChkNo;
  //检索模块   "合同编号"
  private String contractNo;
  //检索模块   "票面金额"
  private BigDecimal draftAmount;

  /**
   * Returns the issue date exactly as it was set; the YYYYMMDD form is not enforced, so a caller
   * that parses it must handle null or other shapes.
   */
  public String getIssueDate() {
    return issueDate ;
  }
  public void setIssueDate(String issueDate) {
    this.issueDate = issueDate;
  }
  /**
   * Returns the stored business-type code unchecked; setSubRange accepts values other than A or B
   * and passes them on unchanged.
   */
  public String getSubRange() {
    return subRange;
  }
  public void setSubRange(String subRange) {
    this.subRange = subRange;
  }
  /**
   * Kept as plain text alongside bankRefKey; neither the getter nor the setter applies or checks a
   * date format.
   */
  public String getBankRefDate() {
    return bankRefDate;
  }
  public void setBankRefDate(String bankRefDate) {
    this.bankRefDate = bankRefDate;
  }

  /**
   * reserved3 is one of four numbered reserved slots plus reserveds; each is an independent field,
   * so setting one leaves the others untouched.
   */
  public String getReserved3() {
    return reserved3;
  }

  public void setReserved3(String reserved3) {
    this.reserved3 = reserved3;
  }


  /**
   * The contract number is stored as given, with no trimming or length limit applied here.
   */
  public String getContractNo() {
    return contractNo;
  }

  public void setContractNo(String contractNo) {
    this.contractNo = contractNo;
  }

  /**
   * Invoice type codes are kept as strings so leading zeros survive: "01" stays "01", whereas
   * parsing it to an integer would give 1 and no longer match the two-digit code list.
   */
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

  /**
   * Unlike draftAmount, the invoice amount is text; a caller needing arithmetic must parse it, for
   * example new BigDecimal("12.50"), which keeps scale 2.
   */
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

  /**
   * The refusal flag is text, not a boolean, so it has three states: "1", "0" and null when never
   * set; a caller must check for null before comparing.
   */
  public String getIsRefuse() {
    return isRefuse;
  }

  public void setIsRefuse(String isRefuse) {
    this.isRefuse = isRefuse;
  }

  /**
   * This is the only BigDecimal field, and it is null when unset. BigDecimal.equals also compares
   * scale, so 100.0 and 100.00 are unequal under equals, while compareTo returns 0 for them.
   */
  public BigDecimal getDraftAmount() {
    return draftAmount;
  }

  public void setDraftAmount(BigDecimal draftAmount) {
    this.draftAmount = draftAmount;
  }
  /**
   * The original start and end numbers are strings, so compareTo orders them lexicographically:
   * "10" sorts before "9", which differs from numeric order.
   */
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

  /**
   * Settlement way, and clearType below it, are stored unchecked; any string, including one
   * outside the listed codes, is kept and returned as is.
   */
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
   * The flag is held as text, so a caller must tell "1", "0" and null apart itself.
   */
  public String getIsNewECDS() {
    return isNewECDS;
  }

  public void setIsNewECDS(String isNewECDS) {
    this.isNewECDS = isNewECDS;
  }

  /**
   * The bag flag is held as text; nothing links it to startNo and endNo, which are set
   * independently.
   */
  public String getGrdBag() {
    return grdBag;
  }

  public void setGrdBag(String grdBag) {
    this.grdBag = grdBag;
  }

  /**
   * Like orgStartNo, the start and end numbers are strings, and no check keeps the start at or
   * below the end.
   */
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

  /**
   * The circulation status code is returned as stored, with no mapping to a name.
   */
  public String getCirStatus() {
    return cirStatus;
  }

  public void setCirStatus(String cirStatus) {
    this.cirStatus = cirStatus;
  }

  /**
   * Interest is text, so no rounding happens here, and this class does not derive it from
   * discountAmount or draftAmount.
   */
  public String getInterest() {
    return interest;
  }

  public void setInterest(String interest) {
    this.interest = interest;
  }

  /**
   * operationCode and operationName are independent fields; setting one does not change the other.
   */
  public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	/**
	 * detailSeqID and detailBizNo are separate identifiers for the same line, stored and returned
	 * independently.
	 */
	public String getDetailSeqID() {
		return detailSeqID;
	}

	public void setDetailSeqID(String detailSeqID) {
		this.detailSeqID = detailSeqID;
	}

	public String getDetailBizNo() {
		return detailBizNo;
	}

	public void setDetailBizNo(String detailBizNo) {
		this.detailBizNo = detailBizNo;
	}

	/**
	 * The acceptor fields from here to acceptorCity form one group with the same shape as the
	 * counterparty and payee groups.
	 */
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

	/**
	 * The CNAPS code is kept as text so that any leading zeros remain.
	 */
	public String getAcceptorCnapsCode() {
		return acceptorCnapsCode;
	}

	public void setAcceptorCnapsCode(String acceptorCnapsCode) {
		this.acceptorCnapsCode = acceptorCnapsCode;
	}

	public String getAcceptorBankName() {
		return acceptorBankName;
	}

	public void setAcceptorBankName(String acceptorBankName) {
		this.acceptorBankName = acceptorBankName;
	}

	public String getAcceptorBankAddr() {
		return acceptorBankAddr;
	}

	public void setAcceptorBankAddr(String acceptorBankAddr) {
		this.acceptorBankAddr = acceptorBankAddr;
	}

	public String getAcceptorCountry() {
		return acceptorCountry;
	}

	public void setAcceptorCountry(String acceptorCountry) {
		this.acceptorCountry = acceptorCountry;
	}

	public String getAcceptorProvince() {
		return acceptorProvince;
	}

	public void setAcceptorProvince(String acceptorProvince) {
		this.acceptorProvince = acceptorProvince;
	}

	public String getAcceptorCity() {
		return acceptorCity;
	}

	public void setAcceptorCity(String acceptorCity) {
		this.acceptorCity = acceptorCity;
	}

	/**
	 * The counterparty fields mirror the acceptor group field for field, with no cross-checks
	 * between them.
	 */
	public String getOppAccNo() {
		return oppAccNo;
	}

	public void setOppAccNo(String oppAccNo) {
		this.oppAccNo = oppAccNo;
	}

	public String getOppAccName() {
		return oppAccName;
	}

	public void setOppAccName(String oppAccName) {
		this.oppAccName = oppAccName;
	}

	public String getOppCnapsCode() {
		return oppCnapsCode;
	}

	public void setOppCnapsCode(String oppCnapsCode) {
		this.oppCnapsCode = oppCnapsCode;
	}

	public String getOppBankName() {
		return oppBankName;
	}

	public void setOppBankName(String oppBankName) {
		this.oppBankName = oppBankName;
	}

	public String getOppBankAddr() {
		return oppBankAddr;
	}

	public void setOppBankAddr(String oppBankAddr) {
		this.oppBankAddr = oppBankAddr;
	}

	public String getOppCountry() {
		return oppCountry;
	}

	public void setOppCountry(String oppCountry) {
		this.oppCountry = oppCountry;
	}

	public String getOppProvince() {
		return oppProvince;
	}

	public void setOppProvince(String oppProvince) {
		this.oppProvince = oppProvince;
	}

	public String getOppCity() {
		return oppCity;
	}

	public void setOppCity(String oppCity) {
		this.oppCity = oppCity;
	}

	/**
	 * The drawer carries only an account number and name here; its credit-rating fields sit on
	 * NoteReceivableBody, which holds one value per batch rather than one per line.
	 */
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

	/**
	 * Like the acceptor and counterparty groups, the payee group has its own bank name, address
	 * and location fields.
	 */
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

	/**
	 * This accessor pair is named payeeBankCnaps, unlike acceptorCnapsCode and oppCnapsCode, so
	 * code that walks the three groups must use this name for the payee.
	 */
	public String getPayeeBankCnaps() {
		return payeeBankCnaps;
	}

	public void setPayeeBankCnaps(String payeeBankCnaps) {
		this.payeeBankCnaps = payeeBankCnaps;
	}

	public String getPayeeBankName() {
		return payeeBankName;
	}

	public void setPayeeBankName(String payeeBankName) {
		this.payeeBankName = payeeBankName;
	}

	public String getPayeeBankAddr() {
		return payeeBankAddr;
	}

	public void setPayeeBankAddr(String payeeBankAddr) {
		this.payeeBankAddr = payeeBankAddr;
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

	/**
	 * The counterparty amount is text, so it is neither rounded nor summed here.
	 */
	public String getOppAmount() {
		return oppAmount;
	}

	public void setOppAmount(String oppAmount) {
		this.oppAmount = oppAmount;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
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

	/**
	 * Booking and due dates are fixed-width YYYYMMDD text, so when both follow that form,
	 * String.compareTo orders them as the calendar does; nothing here checks that dueDate comes
	 * later.
	 */
	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * disCountRate and discountRate are two separate fields; setDisCountRate takes a parameter
	 * named discountRate but writes disCountRate, leaving the discountRate field unchanged.
	 */
	public String getDisCountRate() {
		return disCountRate;
	}

	public void setDisCountRate(String discountRate) {
		this.disCountRate = discountRate;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}

	/**
	 * The transaction-mode codes include the letters A to E, so this value must stay a String
	 * rather than a number.
	 */
	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * discountType, discountAccNo and discountAccName are stored independently; nothing requires
	 * the account pair to be set when a type is.
	 */
	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}

	/**
	 * The register name, account and bank name form one group, held as three independent strings.
	 */
	public String getRegisterName() {
		return registerName;
	}

	public void setRegisterName(String registerName) {
		this.registerName = registerName;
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

	/**
	 * bankRefKey pairs with bankRefDate; both are returned exactly as stored.
	 */
	public String getBankRefKey() {
		return bankRefKey;
	}

	public void setBankRefKey(String bankRefKey) {
		this.bankRefKey = bankRefKey;
	}

	public String getNoteStatus() {
		return noteStatus;
	}

	public void setNoteStatus(String noteStatus) {
		this.noteStatus = noteStatus;
	}

	public String getPayAgency() {
		return payAgency;
	}

	public void setPayAgency(String payAgency) {
		this.payAgency = payAgency;
	}

	/**
	 * The actual discount amount is text; this class does not compute it from draftAmount or the
	 * rates.
	 */
	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * The redemption start and end dates are strings, and no check makes the start precede the
	 * end.
	 */
	public String getRedemptionSDate() {
		return redemptionSDate;
	}

	public void setRedemptionSDate(String redemptionSDate) {
		this.redemptionSDate = redemptionSDate;
	}

	public String getRedemptionEDate() {
		return redemptionEDate;
	}

	public void setRedemptionEDate(String redemptionEDate) {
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

	public void setIncreaseRate(String increaseRate) {
		this.increaseRate = increaseRate;
	}

	/**
	 * The add date carries a time and separators, so comparing it as text with the YYYYMMDD fields
	 * gives no meaningful order.
	 */
	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getEbSeqID() {
		return ebSeqID;
	}

	public void setEbSeqID(String ebSeqID) {
		this.ebSeqID = ebSeqID;
	}

	/**
	 * ebStatus with ebStatusMsg, and bankStatus with bankMsg, are separate fields, so one status
	 * can change without its message.
	 */
	public String getEbStatus() {
		return ebStatus;
	}

	public void setEbStatus(String ebStatus) {
		this.ebStatus = ebStatus;
	}

	public String getEbStatusMsg() {
		return ebStatusMsg;
	}

	public void setEbStatusMsg(String ebStatusMsg) {
		this.ebStatusMsg = ebStatusMsg;
	}

	public String getBankStatus() {
		return bankStatus;
	}

	public void setBankStatus(String bankStatus) {
		this.bankStatus = bankStatus;
	}

	public String getBankMsg() {
		return bankMsg;
	}

	public void setBankMsg(String bankMsg) {
		this.bankMsg = bankMsg;
	}

	/**
	 * The flow, request and response serial numbers are three independent strings; setting one
	 * leaves the others unchanged.
	 */
	public String getFlowSerialNo() {
		return flowSerialNo;
	}

	public void setFlowSerialNo(String flowSerialNo) {
		this.flowSerialNo = flowSerialNo;
	}

	public String getRqstSerialNo() {
		return rqstSerialNo;
	}

	public void setRqstSerialNo(String rqstSerialNo) {
		this.rqstSerialNo = rqstSerialNo;
	}

  public String getRspSerialNo() {
    return rspSerialNo;
  }

  public void setRspSerialNo(String rspSerialNo) {
    this.rspSerialNo = rspSerialNo;
  }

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

  public String getReserveds() {
    return reserveds;
  }

  public void setReserveds(String reserveds) {
    this.reserveds = reserveds;
  }

  /**
   * reserved4 is stored beside reserved3 with the same plain string handling.
   */
  public String getReserved4() {
    return reserved4;
  }
  public void setReserved4(String reserved4) {
    this.reserved4 = reserved4;
  }

  /**
   * The discount account number and name are plain text with no link to payeeAccNo or oppAccNo.
   */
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
