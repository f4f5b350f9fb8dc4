/*
 * One line of a payable-note batch, held in NotePayableBody.details. It covers the acceptor,
 * drawer and payee parties, the note's amount, number and type, processing flags, dates, and both
 * enterprise-side and bank-side status and serial numbers. Every field is a String that starts
 * null, and every accessor only reads or assigns it, so no format, length or cross-field rule is
 * enforced here. Bean tools see properties named after the getters, such as detailSeqID, ebSeqID
 * and isNewECDS.
 */
package kd.ebg.note.common.entity.biz.notepayable;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape,
 * and adding or renaming fields changes it.
 */
public class NotePayableDetail implements Serializable {
    /**
     * Codes and flags below are kept as raw text, and no set of allowed values is defined in this
     * class.
     */
    private String tranType;//交易日常码
    /**
     * Capital ID suffix: the getter and setter use detailSeqID, and Java Beans keep that spelling
     * as the property name.
     */
    private String detailSeqID;//明细序号
    private String detailBizNo;//明细业务参考号
    /**
     * acceptorAccNo and acceptorAccName identify the account, the bank fields that follow describe
     * its bank, and no link between them is checked.
     */
    private String acceptorAccNo;//承兑人账号
    private String acceptorAccName;//承兑人账户名称
    /**
     * The acceptor bank fields from here to acceptorAccCity are independent strings, and setting
     * one never fills another.
     */
    private String acceptorBankCnaps;//承兑银行CNAPS号
    /**
     * acceptorBankName and acceptorBankAddress accompany acceptorBankCnaps, but nothing checks
     * that they agree.
     */
    private String acceptorBankName;//承兑银行户名
    private String acceptorBankAddress;//承兑银行地址
    private String acceptorAccCountry;//承兑银行国别
    private String acceptorAccProvince;//承兑银行所在省
    private String acceptorAccCity;//承兑银行所在城市

    /**
     * Unlike the payee group, the drawer group has no address, country, province or city fields.
     */
    private String drawerAccNo;//出票人账号
    private String drawerAccName;//出票人名称
    private String drawerCnapsCode;//出票人CNAPS号
    private String drawerCnapsName;//出票人CNAPS行号

    /**
     * The payee group has the fullest address set in the class: bank name, bank address, country,
     * province and city.
     */
    private String payeeAccNo;//收款人账号
    private String payeeAccName;//收款人账户名称
    /**
     * Same name as NoteInfoDetail.payeeCnapsCode, but the two classes are unrelated, so values are
     * not copied between them here.
     */
    private String payeeCnapsCode;//收款人CONAPS号
    private String payeeBankName;//收款人开户行
    private String payeeBankAddr;//收款人开户行地址
    private String payeeCountry;//收款人国别
    /**
     * payeeProvince and payeeCity are independent of payeeCountry, and none is checked against the
     * others.
     */
    private String payeeProvince;//收款人所在省份
    private String payeeCity;//收款人所在城市
    /**
     * Held as text, so amounts keep the exact digits they were given and are never rounded or
     * compared here.
     */
    private String amount;//金额
    private String billNo;//票号
    /**
     * draftType is free text, as in NoteInfoDetail, with no fixed code list in this class.
     */
    private String draftType;//票据种类
    /**
     * transferFlag, keepFlag, autoAccept and autoReceive are strings, not booleans, so any text
     * passes, and null stays distinct from an empty flag.
     */
    private String transferFlag;//转让标志
    private String keepFlag;//留存标志
    private String autoAccept;//是否需要自动提交/确认
    private String autoReceive;//是否需要自动签收
    /**
     * Dates are strings with no parsing, so their format is whatever the caller supplies, and
     * nothing checks bookingDate against dueDate.
     */
    private String bookingDate;//入账日期
    private String dueDate;//到期日期
    /**
     * Free text with no length limit in this class.
     */
    private String desc;//文字描述
    /**
     * noteStatus is stored separately from ebStatus and bankStatus, and nothing here derives one
     * from the others.
     */
    private String noteStatus;//票据状态
    /**
     * The enterprise-side fields (ebSeqID, ebStatus, ebStatusMsg) and the bank-side fields
     * (bankStatus, bankMsg) are set separately, and nothing here keeps a status and its message in
     * step.
     */
    private String ebSeqID;//企业端交易流水号
    private String ebStatus;//企业端状态代码
    private String ebStatusMsg;//企业端状态描述
    private String bankStatus;//银行端状态代码
    private String bankMsg;//银行端反馈信息
    /**
     * The three serial numbers are independent strings, and none is generated or matched here.
     */
    private String flowSerialNo;//银票前置流水号
    private String rqstSerialNo;//请求流水号
    private String rspSerialNo;//应答流水号
    /**
     * Reserved fields are carried as opaque text with plain accessors.
     */
    private String reserved1;//预留字段1
    private String reserved2;//预留字段2
    private String reserved3;//预留字段3
    private String reserveds;//系统保留字段
    private String contractNo;//合同号

    /**
     * A String, not a boolean, so the bean property from getIsNewECDS is isNewECDS. A boolean
     * is-getter would have named it newECDS.
     */
    private String isNewECDS;//是否使用新电票系统
    /**
     * grdBag, startNo and endNo are separate strings, and nothing checks that startNo is not past
     * endNo.
     */
    private String grdBag;//大包号
    private String startNo;//小包起始号
    private String endNo;//小包结束号

    /**
     * cirStatus is kept as text with no value list here.
     */
    private String cirStatus;//流通标识

    /**
     * bankRefDate and bankRefKey are set independently and are not validated as a pair.
     */
    private String bankRefDate;//银行调阅日期
    private String bankRefKey;//银行调阅关键字

    /**
     * subRange is text, and no range syntax is parsed.
     */
    private String subRange;//票据子范围

    /**
     * issueDate is declared after dueDate and bookingDate but, like them, is unparsed text.
     */
    private String issueDate;//出票日期
    private String acpFlg;//持票人处于同业前手标志
    private String acpFer;//持票人前手地址
    private String balTyp;//福费廷交易方式
    private String balEac;//福费廷交易账号
    /**
     * acceptorOrg and payeeOrg are declared last, but their accessors come first, followed by
     * those of acpFlg, acpFer, balTyp and balEac, so accessor order does not follow field order.
     */
    private String acceptorOrg;//承兑行信息牌号
    private String payeeOrg;//收款行信息牌号

    public String getAcceptorOrg() {
        return acceptorOrg;
    }

    public void setAcceptorOrg(String acceptorOrg) {
        this.acceptorOrg = acceptorOrg;
    }

    public String getPayeeOrg() {
        return payeeOrg;
    }

    public void setPayeeOrg(String payeeOrg) {
        this.payeeOrg = payeeOrg;
    }

    public String getAcpFlg() {
        return acpFlg;
    }

    public void setAcpFlg(String acpFlg) {
        this.acpFlg = acpFlg;
    }

    public String getAcpFer() {
        return acpFer;
    }

    public void setAcpFer(String acpFer) {
        this.acpFer = acpFer;
    }

    public String getBalTyp() {
        return balTyp;
    }

    public void setBalTyp(String balTyp) {
        this.balTyp = balTyp;
    }

    public String getBalEac() {
        return balEac;
    }

    public void setBalEac(String balEac) {
        this.balEac = balEac;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getSubRange() {
        return subRange;
    }

    public void setSubRange(String subRange) {
        this.subRange = subRange;
    }

    public String getIsNewECDS() {
        return isNewECDS;
    }

    /**
     * Assigns the text as given, with no allowed-value check, so any flag text is accepted.
     */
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

    public String getBankRefDate() {
        return bankRefDate;
    }

    public void setBankRefDate(String bankRefDate) {
        this.bankRefDate = bankRefDate;
    }

    public String getBankRefKey() {
        return bankRefKey;
    }

    public void setBankRefKey(String bankRefKey) {
        this.bankRefKey = bankRefKey;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getDetailSeqID() {
        return detailSeqID;
    }

    /**
     * Assigns as given, and both null and empty text are accepted.
     */
    public void setDetailSeqID(String detailSeqID) {
        this.detailSeqID = detailSeqID;
    }

    public String getDetailBizNo() {
        return detailBizNo;
    }

    public void setDetailBizNo(String detailBizNo) {
        this.detailBizNo = detailBizNo;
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

    public String getPayeeAccNo() {
        return payeeAccNo;
    }

    public void setPayeeAccNo(String payeeAccNo) {
        this.payeeAccNo = payeeAccNo;
    }

    public String getPayeeAccName() {
        return payeeAccName;
    }

    /**
     * Assigns as given, and the name text is not trimmed or length-checked.
     */
    public void setPayeeAccName(String payeeAccName) {
        this.payeeAccName = payeeAccName;
    }

    public String getPayeeCnapsCode() {
        return payeeCnapsCode;
    }

    public void setPayeeCnapsCode(String payeeCnapsCode) {
        this.payeeCnapsCode = payeeCnapsCode;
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

    public String getAmount() {
        return amount;
    }

    /**
     * No parsing, so text such as an empty string is stored unchanged and any conversion is left
     * to the code that reads it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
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

    /**
     * Stores the text as given, including null.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNoteStatus() {
        return noteStatus;
    }

    public void setNoteStatus(String noteStatus) {
        this.noteStatus = noteStatus;
    }

    public String getEbSeqID() {
        return ebSeqID;
    }

    public void setEbSeqID(String ebSeqID) {
        this.ebSeqID = ebSeqID;
    }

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

    public String getDrawerCnapsCode() {
        return drawerCnapsCode;
    }

    /**
     * The drawer CNAPS accessors sit at the end, apart from the other drawer accessors.
     */
    public void setDrawerCnapsCode(String drawerCnapsCode) {
        this.drawerCnapsCode = drawerCnapsCode;
    }

    public String getDrawerCnapsName() {
        return drawerCnapsName;
    }

    public void setDrawerCnapsName(String drawerCnapsName) {
        this.drawerCnapsName = drawerCnapsName;
    }
}
