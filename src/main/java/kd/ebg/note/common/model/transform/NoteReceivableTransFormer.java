package kd.ebg.note.common.model.transform;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IColumnValuePair;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.ISaveDataTable;
import kd.bos.dataentity.metadata.ISaveMetaRow;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.KDException;
import kd.bos.orm.datamanager.DataManagerUtils;
import kd.bos.orm.datamanager.IDataManager;
import kd.bos.orm.datamanager.SaveDataSet;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.DTFactoryUtil;
import kd.ebg.note.common.model.NoteReceivableInfo;

/**
 * description: 票据业务处理中间层(内部对象，外部对象转换）
 */
public class NoteReceivableTransFormer {

    EBGLogger log = EBGLogger.getInstance().getLogger(NoteReceivableTransFormer.class);

    private static NoteReceivableTransFormer instance;

    private final String PAYABLE_ENTITY = "note_receivable";

    public static final String SELECT_ALL_PROPERTIES = "status,id,ebg_id,version,custom_id,bank_version_id,bank_login_id,biz_type,sub_biz_type,impl_class_name,query_impl_class_name,package_key,total_count,total_amount,batch_seq_id,detail_seq_id,detail_biz_no,insert_batch_seq,insert_time,request_seq,request_time,update_time,update_batch_seq,update_operation,bill_no,rate_type,discount_rate,discount_amount,loan_amount,other_info,operation_code,operation_name,amount,currency,draft_type,transfer_flag,keep_flag,contract_no,booking_date,due_date,issue_date,note_status,explanation,drawer_acc_no,drawer_acc_name,drawer_bank_cnaps,drawer_bank_name,drawer_bank_address,drawer_acc_countrys,drawer_acc_province,drawer_acc_city,drawer_ratings,drawer_agency,drawer_due_date,acceptor_acc_no,acceptor_acc_name,acceptor_bank_cnaps,acceptor_bank_name,acceptor_bank_address,acceptor_acc_country,acceptor_acc_province,acceptor_acc_city,payee_acc_no,payee_acc_name,payee_bank_name,payee_bank_cnaps,payee_bank_address,payee_country,payee_province,payee_city,bank_ref_key,bank_ref_date,pay_agency,redemption_s_date,redemption_e_date,dis_red_rate,increase_rate,add_day,status_name,status_msg,bank_status,bank_msg,error_msg,bak_status,bak_status_name,bak_status_msg,bak_bank_status,bak_bank_msg,bak_error_msg,package_time,bank_batch_seq_id,bank_detail_seq_id,bank_serial_no,last_submit_time,last_submit_request_seq,submit_count,submit_success_time,last_sync_time,last_sync_request_seq,sync_count,pay_finish_time,to_give_up,impa_type,obssid,query_type,sequence,reserved1,reserved2,reserved3,reserved4,discount_type,discount_accno,discount_accname,rqstserialno,rspserialno,isnewecds,grdbag,startno,endno,cirstatus,interest,subrange,totalsize,ispayeesamebank,draftamount,batchtotalamount,settleway,cleartype,isrefuse,invc_type,invc_amt,invc_no,invc_code,invc_date,invc_chk_no,orgstartno,orgendno";

    public static NoteReceivableTransFormer getInstance() {
        synchronized (NoteReceivableTransFormer.class) {
            if (instance == null) {
                instance = new NoteReceivableTransFormer();
            }
        }
        return instance;
    }

    /**
     * 票据对象转 DynamicObject，传入对象为空时新建
     *
     * @param _userObj
     * @param payableDTInfo
     * @return
     */
    public DynamicObject transNoteReceivable(final DynamicObject _userObj, final NoteReceivableInfo payableDTInfo) {
        DynamicObject userObj = _userObj;
        if (userObj == null) {
            userObj = BusinessDataServiceHelper.newDynamicObject(this.PAYABLE_ENTITY);
        } else {
            userObj.set("id", payableDTInfo.getId());
        }

        userObj.set("status", payableDTInfo.getStatus());
        userObj.set("ebg_id", payableDTInfo.getEbgID());
        if (payableDTInfo.getVersion() == null) {
            payableDTInfo.setVersion(1);
        }
        userObj.set("custom_id", payableDTInfo.getCustomID());
        userObj.set("version", payableDTInfo.getVersion());
        userObj.set("bank_version_id", payableDTInfo.getBankVersionID());
        userObj.set("bank_login_id", payableDTInfo.getBankLoginID());
        userObj.set("biz_type", payableDTInfo.getBizType());
        userObj.set("sub_biz_type", payableDTInfo.getSubBizType());
        userObj.set("impl_class_name", payableDTInfo.getImplClassName());
        userObj.set("query_impl_class_name", payableDTInfo.getQueryImplClassName());
        userObj.set("package_key", payableDTInfo.getPackageKey());
        userObj.set("total_count", payableDTInfo.getTotalCount());
        userObj.set("total_amount", payableDTInfo.getTotalAmount());
        userObj.set("batch_seq_id", payableDTInfo.getBatchSeqId());
        userObj.set("detail_seq_id", payableDTInfo.getDetailSeqId());
        userObj.set("detail_biz_no", payableDTInfo.getDetailBizNo());
        userObj.set("insert_batch_seq", payableDTInfo.getInsertBatchSeq());
        // LocalDateTime -> Date
        if (payableDTInfo.getInsertTime() != null) {
            Date InsertTime = Date.from(payableDTInfo.getInsertTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("insert_time", InsertTime);
        }
        userObj.set("request_seq", payableDTInfo.getRequestSeq());
        if (payableDTInfo.getRequestTime() != null) {
            Date requestTime = Date.from(payableDTInfo.getRequestTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("request_time", requestTime);
        }
        if (payableDTInfo.getUpdateTime() != null) {
            Date UpdateTime = Date.from(payableDTInfo.getUpdateTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("update_time",  UpdateTime);
        }
        userObj.set("update_batch_seq", payableDTInfo.getUpdateBatchSeq());
        userObj.set("update_operation", payableDTInfo.getUpdateOperation());
        userObj.set("bill_no", payableDTInfo.getBillNo());
        userObj.set("rate_type", payableDTInfo.getRateType());
        userObj.set("discount_rate", payableDTInfo.getDisCountRate());
        userObj.set("discount_amount", payableDTInfo.getDisCountAmount());
        userObj.set("discount_type", payableDTInfo.getDiscountType());
        userObj.set("discount_accno", payableDTInfo.getDiscountAccNo());
        userObj.set("discount_accname", payableDTInfo.getDiscountAccName());
        userObj.set("loan_amount", payableDTInfo.getLoanAmount());
        userObj.set("other_info", payableDTInfo.getOtherInfo());
        userObj.set("operation_code", payableDTInfo.getOperationCode());
        userObj.set("operation_name", payableDTInfo.getOperationName());

        userObj.set("amount", payableDTInfo.getAmount());
        userObj.set("currency", payableDTInfo.getCurrency());
        userObj.set("draft_type", payableDTInfo.getDraftType());
        userObj.set("transfer_flag", payableDTInfo.getTransferFlag());
        userObj.set("keep_flag", payableDTInfo.getKeepFlag());
        userObj.set("contract_no", payableDTInfo.getContractNo());

        // LocalDate -> Date
        if(payableDTInfo.getBookingDate()!=null){
            LocalDate nowLocal = payableDTInfo.getBookingDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("booking_date",date);
        }
        if(payableDTInfo.getDueDate()!=null){
            LocalDate nowLocal = payableDTInfo.getDueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("due_date",date);
        }
        if(payableDTInfo.getIssueDate()!=null){
            LocalDate nowLocal = payableDTInfo.getIssueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("issue_date",date);
        }

        userObj.set("note_status", payableDTInfo.getNoteStatus());

        userObj.set("explanation", payableDTInfo.getExplanation());


        userObj.set("drawer_acc_no", payableDTInfo.getDrawerAccNo());
        userObj.set("drawer_acc_name", payableDTInfo.getDrawerAccName());
        userObj.set("drawer_bank_cnaps", payableDTInfo.getDrawerBankCnaps());
        userObj.set("drawer_bank_name", payableDTInfo.getDrawerBankName());
        userObj.set("drawer_bank_address", payableDTInfo.getDrawerBankAddress());
        userObj.set("drawer_acc_countrys", payableDTInfo.getDrawerAccCountry());
        userObj.set("drawer_acc_province", payableDTInfo.getDrawerAccProvince());
        userObj.set("drawer_acc_city", payableDTInfo.getDrawerAccCity());
        userObj.set("drawer_ratings", payableDTInfo.getDrawerCreditRatings());
        userObj.set("drawer_agency", payableDTInfo.getDrawerCreditRatingsAgency());
        if(payableDTInfo.getDrawerCreditRatingsDueDate()!=null){
            LocalDate nowLocal = payableDTInfo.getDrawerCreditRatingsDueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("drawer_due_date",date);
        }

        userObj.set("acceptor_acc_no", payableDTInfo.getAcceptorAccNo());
        userObj.set("acceptor_acc_name", payableDTInfo.getAcceptorAccName());
        userObj.set("acceptor_bank_cnaps", payableDTInfo.getAcceptorBankCnaps());
        userObj.set("acceptor_bank_name", payableDTInfo.getAcceptorBankName());
        userObj.set("acceptor_bank_address", payableDTInfo.getAcceptorBankAddress());
        userObj.set("acceptor_acc_country", payableDTInfo.getAcceptorAccCountry());
        userObj.set("acceptor_acc_province", payableDTInfo.getAcceptorAccProvince());
        userObj.set("acceptor_acc_city", payableDTInfo.getAcceptorAccCity());

        userObj.set("payee_acc_no", payableDTInfo.getPayeeAccNo());
        userObj.set("payee_acc_name", payableDTInfo.getPayeeAccName());
        userObj.set("payee_bank_name", payableDTInfo.getPayeeBankName());
        userObj.set("payee_bank_cnaps", payableDTInfo.getPayeeBankCnaps());
        userObj.set("payee_bank_address", payableDTInfo.getPayeeBankAddress());
        userObj.set("payee_country", payableDTInfo.getPayeeCountry());
        userObj.set("payee_province", payableDTInfo.getPayeeProvince());
        userObj.set("payee_city", payableDTInfo.getPayeeCity());
        userObj.set("bank_ref_key", payableDTInfo.getBankRefKey());
        userObj.set("bank_ref_date", payableDTInfo.getBankRefDate());
        userObj.set("pay_agency", payableDTInfo.getPayAgency());
        if(payableDTInfo.getRedemptionSDate()!=null){
            LocalDate nowLocal = payableDTInfo.getRedemptionSDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("redemption_s_date",date);
        }
        if(payableDTInfo.getRedemptionEDate()!=null){
            LocalDate nowLocal = payableDTInfo.getRedemptionEDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            userObj.set("redemption_e_date",date);
        }

        userObj.set("dis_red_rate", payableDTInfo.getDisRedRate());
        userObj.set("increase_rate", payableDTInfo.getIncreaseRate());
        userObj.set("add_day", payableDTInfo.getAddDay());

        userObj.set("status_name", payableDTInfo.getStatusName());
        userObj.set("status_msg", payableDTInfo.getStatusMsg());

        userObj.set("bank_status", payableDTInfo.getBankStatus());
        userObj.set("bank_msg", payableDTInfo.getBankMsg());

        userObj.set("error_msg", payableDTInfo.getErrorMsg());

        userObj.set("bak_status", payableDTInfo.getBakStatus());
        userObj.set("bak_status_name", payableDTInfo.getBakStatusName());
        userObj.set("bak_status_msg", payableDTInfo.getBakStatusMsg());
        userObj.set("bak_bank_status", payableDTInfo.getBakBankStatus());
        userObj.set("bak_bank_msg", payableDTInfo.getBakBankMsg());
        userObj.set("bak_error_msg", payableDTInfo.getBakErrorMsg());

        if (payableDTInfo.getPackageTime() != null){
            Date PackageTime = Date.from(payableDTInfo.getPackageTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("package_time", PackageTime);
        }
        userObj.set("bank_batch_seq_id", payableDTInfo.getBankBatchSeqId());
        userObj.set("bank_detail_seq_id", payableDTInfo.getBankDetailSeqId());
        userObj.set("bank_serial_no", payableDTInfo.getBankSerialNo());
        if (payableDTInfo.getLastSubmitTime() != null){
            Date LastSubmitTime = Date.from(payableDTInfo.getLastSubmitTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("last_submit_time", LastSubmitTime);
        }
        userObj.set("last_submit_request_seq", payableDTInfo.getLastSubmitRequestSeq());
        userObj.set("submit_count", payableDTInfo.getSubmitCount());
        if (payableDTInfo.getSubmitSuccessTime() != null){
            Date SubmitSuccessTime = Date.from(payableDTInfo.getSubmitSuccessTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("submit_success_time", SubmitSuccessTime);
        }
        if (payableDTInfo.getLastSyncTime() != null){
            Date LastSyncTime = Date.from(payableDTInfo.getLastSyncTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("last_sync_time", LastSyncTime);
        }
        userObj.set("last_sync_request_seq", payableDTInfo.getLastSyncRequestSeq());
        userObj.set("sync_count", payableDTInfo.getSyncCount());
        if (payableDTInfo.getPayFinishTime() != null){
            Date PayFinishTime = Date.from(payableDTInfo.getPayFinishTime().atZone(ZoneId.systemDefault()).toInstant());
            userObj.set("pay_finish_time", PayFinishTime);

        }
        userObj.set("to_give_up", payableDTInfo.getToGiveUp());
        userObj.set("impa_type", payableDTInfo.getImpaType());
        userObj.set("obssid",payableDTInfo.getObssid());

        userObj.set("sequence",payableDTInfo.getSequence());
        userObj.set("reserved1",payableDTInfo.getReserved1());
        userObj.set("reserved2",payableDTInfo.getReserved2());
        userObj.set("reserved3",payableDTInfo.getReserved3());
        userObj.set("reserved4",payableDTInfo.getReserved4());
        userObj.set("rqstserialno",payableDTInfo.getRqstserialno());
        userObj.set("rspserialno",payableDTInfo.getRspserialno());
        userObj.set("isnewecds",payableDTInfo.getIsNewECDS());
        userObj.set("grdbag",payableDTInfo.getGrdBag());
        userObj.set("startno",payableDTInfo.getStartNo());
        userObj.set("endno",payableDTInfo.getEndNo());
        userObj.set("cirstatus",payableDTInfo.getCirStatus());
        userObj.set("interest",payableDTInfo.getInterest());
        userObj.set("subrange",payableDTInfo.getSubRange());
        userObj.set("totalsize",payableDTInfo.getTotalSize());
        userObj.set("ispayeesamebank",payableDTInfo.getIsPayeeSameBank());
        userObj.set("draftamount",payableDTInfo.getDraftAmount());
        userObj.set("batchtotalamount",payableDTInfo.getBatchTotalAmount());
        userObj.set("settleway",payableDTInfo.getSettleWay());
        userObj.set("cleartype",payableDTInfo.getClearType());
        userObj.set("isrefuse",payableDTInfo.getIsRefuse());
        userObj.set("invc_type",payableDTInfo.getInvcType());
        userObj.set("invc_no",payableDTInfo.getInvcNo());
        userObj.set("invc_code",payableDTInfo.getInvcCode());
        userObj.set("invc_amt",payableDTInfo.getInvcAmt());
        userObj.set("invc_date",payableDTInfo.getInvcDate());
        userObj.set("invc_chk_no",payableDTInfo.getInvcChkNo());
        userObj.set("orgstartno",payableDTInfo.getOrgStartNo());
        userObj.set("orgendno",payableDTInfo.getOrgEndNo());
        return userObj;
    }

    /**
     * 票据对象转新建的 DynamicObject
     *
     * @param payableDTInfo
     * @return
     */
    public DynamicObject transNoteReceivable(final NoteReceivableInfo payableDTInfo) {
        return transNoteReceivable(null, payableDTInfo);
    }

    public NoteReceivableInfo packNoteReceivable(DynamicObject dynamicObject){

        NoteReceivableInfo noteReceivableInfo = new NoteReceivableInfo();
        String time = "";
        noteReceivableInfo.setId(dynamicObject.getLong("id"));
        noteReceivableInfo.setStatus(dynamicObject.getInt("status"));
        noteReceivableInfo.setEbgID(dynamicObject.getString("ebg_id"));
        noteReceivableInfo.setVersion(dynamicObject.getInt("version"));
        noteReceivableInfo.setCustomID(dynamicObject.getString("custom_id"));
        noteReceivableInfo.setBankVersionID(dynamicObject.getString("bank_version_id"));
        noteReceivableInfo.setBankLoginID(dynamicObject.getString("bank_login_id"));
        noteReceivableInfo.setBizType(dynamicObject.getString("biz_type"));
        noteReceivableInfo.setSubBizType(dynamicObject.getString("sub_biz_type"));
        noteReceivableInfo.setImplClassName(dynamicObject.getString("impl_class_name"));
        noteReceivableInfo.setQueryImplClassName(dynamicObject.getString("query_impl_class_name"));
        noteReceivableInfo.setPackageKey(dynamicObject.getString("package_key"));
        noteReceivableInfo.setTotalCount(dynamicObject.getInt("total_count"));
        noteReceivableInfo.setTotalAmount(dynamicObject.getBigDecimal("total_amount"));
        noteReceivableInfo.setBatchSeqId(dynamicObject.getString("batch_seq_id"));
        noteReceivableInfo.setDetailSeqId(dynamicObject.getString("detail_seq_id"));
        noteReceivableInfo.setDetailBizNo(dynamicObject.getString("detail_biz_no"));
        noteReceivableInfo.setInsertBatchSeq(dynamicObject.getString("insert_batch_seq"));
        noteReceivableInfo.setDiscountType(dynamicObject.getString("discount_type"));
        noteReceivableInfo.setDiscountAccNo(dynamicObject.getString("discount_accno"));
        noteReceivableInfo.setDiscountAccName(dynamicObject.getString("discount_accname"));

        time = dynamicObject.getString("insert_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setInsertTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setRequestSeq(dynamicObject.getString("request_seq"));
        time = dynamicObject.getString("request_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setRequestTime(DTFactoryUtil.parseDateTime(time));
        }
        time = dynamicObject.getString("update_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setUpdateTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setUpdateBatchSeq(dynamicObject.getString("update_batch_seq"));
        noteReceivableInfo.setUpdateOperation(dynamicObject.getString("update_operation"));
        noteReceivableInfo.setBillNo(dynamicObject.getString("bill_no"));
        noteReceivableInfo.setRateType(dynamicObject.getString("rate_type"));
        noteReceivableInfo.setDisCountRate(dynamicObject.getString("discount_rate"));
        noteReceivableInfo.setDisCountAmount(dynamicObject.getString("discount_amount"));
        noteReceivableInfo.setLoanAmount(dynamicObject.getString("loan_amount"));
        noteReceivableInfo.setOtherInfo(dynamicObject.getString("other_info"));
        noteReceivableInfo.setOperationCode(dynamicObject.getString("operation_code"));
        noteReceivableInfo.setOperationName(dynamicObject.getString("operation_name"));
        noteReceivableInfo.setAmount(dynamicObject.getBigDecimal("amount"));
        noteReceivableInfo.setCurrency(dynamicObject.getString("currency"));
        noteReceivableInfo.setDraftType(dynamicObject.getString("draft_type"));
        noteReceivableInfo.setTransferFlag(dynamicObject.getString("transfer_flag"));
        noteReceivableInfo.setKeepFlag(dynamicObject.getString("keep_flag"));
        noteReceivableInfo.setContractNo(dynamicObject.getString("contract_no"));
        time = dynamicObject.getString("booking_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setBookingDate(DTFactoryUtil.parseDate(time));
        }

        time = dynamicObject.getString("due_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setDueDate(DTFactoryUtil.parseDate(time));
        }

        time = dynamicObject.getString("issue_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setIssueDate(DTFactoryUtil.parseDate(time));
        }

        noteReceivableInfo.setNoteStatus(dynamicObject.getString("note_status"));
        noteReceivableInfo.setExplanation(dynamicObject.getString("explanation"));
        noteReceivableInfo.setDrawerAccNo(dynamicObject.getString("drawer_acc_no"));
        noteReceivableInfo.setDrawerAccName(dynamicObject.getString("drawer_acc_name"));
        noteReceivableInfo.setDrawerBankCnaps(dynamicObject.getString("drawer_bank_cnaps"));
        noteReceivableInfo.setDrawerBankName(dynamicObject.getString("drawer_bank_name"));
        noteReceivableInfo.setDrawerBankAddress(dynamicObject.getString("drawer_bank_address"));
        noteReceivableInfo.setDrawerAccCountry(dynamicObject.getString("drawer_acc_countrys"));
        noteReceivableInfo.setDrawerAccProvince(dynamicObject.getString("drawer_acc_province"));
        noteReceivableInfo.setDrawerAccCity(dynamicObject.getString("drawer_acc_city"));
        noteReceivableInfo.setDrawerCreditRatings(dynamicObject.getString("drawer_ratings"));
        noteReceivableInfo.setDrawerCreditRatingsAgency(dynamicObject.getString("drawer_agency"));
        time = dynamicObject.getString("drawer_due_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setDrawerCreditRatingsDueDate(DTFactoryUtil.parseDate(time));

        }
        noteReceivableInfo.setAcceptorAccNo(dynamicObject.getString("acceptor_acc_no"));
        noteReceivableInfo.setAcceptorAccName(dynamicObject.getString("acceptor_acc_name"));
        noteReceivableInfo.setAcceptorBankCnaps(dynamicObject.getString("acceptor_bank_cnaps"));
        noteReceivableInfo.setAcceptorBankName(dynamicObject.getString("acceptor_bank_name"));
        noteReceivableInfo.setAcceptorBankAddress(dynamicObject.getString("acceptor_bank_address"));
        noteReceivableInfo.setAcceptorAccCountry(dynamicObject.getString("acceptor_acc_country"));
        noteReceivableInfo.setAcceptorAccProvince(dynamicObject.getString("acceptor_acc_province"));
        noteReceivableInfo.setAcceptorAccCity(dynamicObject.getString("acceptor_acc_city"));
        noteReceivableInfo.setPayeeAccNo(dynamicObject.getString("payee_acc_no"));
        noteReceivableInfo.setPayeeAccName(dynamicObject.getString("payee_acc_name"));
        noteReceivableInfo.setPayeeBankName(dynamicObject.getString("payee_bank_name"));
        noteReceivableInfo.setPayeeBankCnaps(dynamicObject.getString("payee_bank_cnaps"));
        noteReceivableInfo.setPayeeBankAddress(dynamicObject.getString("payee_bank_address"));
        noteReceivableInfo.setPayeeCountry(dynamicObject.getString("payee_country"));
        noteReceivableInfo.setPayeeProvince(dynamicObject.getString("payee_province"));
        noteReceivableInfo.setPayeeCity(dynamicObject.getString("payee_city"));
        noteReceivableInfo.setBankRefKey(dynamicObject.getString("bank_ref_key"));
        noteReceivableInfo.setBankRefDate(dynamicObject.getString("bank_ref_date"));
        noteReceivableInfo.setPayAgency(dynamicObject.getString("pay_agency"));
        time = dynamicObject.getString("redemption_s_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setRedemptionSDate(DTFactoryUtil.parseDate(time));
        }

        time = dynamicObject.getString("redemption_e_date");
        if(!isEmpty(time)){
            noteReceivableInfo.setRedemptionEDate(DTFactoryUtil.parseDate(time));
        }

        noteReceivableInfo.setDisRedRate(dynamicObject.getString("dis_red_rate"));
        noteReceivableInfo.setIncreaseRate(dynamicObject.getString("increase_rate"));
        noteReceivableInfo.setAddDay(dynamicObject.getInt("add_day"));
        noteReceivableInfo.setStatusName(dynamicObject.getString("status_name"));
        noteReceivableInfo.setStatusMsg(dynamicObject.getString("status_msg"));
        noteReceivableInfo.setBankStatus(dynamicObject.getString("bank_status"));
        noteReceivableInfo.setBankMsg(dynamicObject.getString("bank_msg"));
        noteReceivableInfo.setErrorMsg(dynamicObject.getString("error_msg"));
        noteReceivableInfo.setBakStatus(dynamicObject.getInt("bak_status"));
        noteReceivableInfo.setBakStatusName(dynamicObject.getString("bak_status_name"));
        noteReceivableInfo.setBakStatusMsg(dynamicObject.getString("bak_status_msg"));
        noteReceivableInfo.setBakBankStatus(dynamicObject.getString("bak_bank_status"));
        noteReceivableInfo.setBakBankMsg(dynamicObject.getString("bak_bank_msg"));
        noteReceivableInfo.setBakErrorMsg(dynamicObject.getString("bak_error_msg"));

        time = dynamicObject.getString("package_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setPackageTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setBankBatchSeqId(dynamicObject.getString("bank_batch_seq_id"));
        noteReceivableInfo.setBankDetailSeqId(dynamicObject.getString("bank_detail_seq_id"));
        noteReceivableInfo.setBankSerialNo(dynamicObject.getString("bank_serial_no"));

        time = dynamicObject.getString("last_submit_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setLastSubmitTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setLastSubmitRequestSeq(dynamicObject.getString("last_submit_request_seq"));
        noteReceivableInfo.setSubmitCount(dynamicObject.getInt("submit_count"));
        time = dynamicObject.getString("submit_success_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setSubmitSuccessTime(DTFactoryUtil.parseDateTime(time));
        }

        time = dynamicObject.getString("last_sync_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setLastSyncTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setLastSyncRequestSeq(dynamicObject.getString("last_sync_request_seq"));
        noteReceivableInfo.setSyncCount(dynamicObject.getInt("sync_count"));
        time = dynamicObject.getString("pay_finish_time");
        if(!isEmpty(time)){
            noteReceivableInfo.setPayFinishTime(DTFactoryUtil.parseDateTime(time));
        }
        noteReceivableInfo.setToGiveUp(dynamicObject.getString("to_give_up"));
        noteReceivableInfo.setImpaType(dynamicObject.getString("impa_type"));
        noteReceivableInfo.setObssid(dynamicObject.getString("obssid"));


        noteReceivableInfo.setSequence(dynamicObject.getString("sequence"));
        noteReceivableInfo.setReserved1(dynamicObject.getString("reserved1"));
        noteReceivableInfo.setReserved2(dynamicObject.getString("reserved2"));
        noteReceivableInfo.setReserved3(dynamicObject.getString("reserved3"));
        noteReceivableInfo.setReserved4(dynamicObject.getString("reserved4"));
        noteReceivableInfo.setRqstserialno(dynamicObject.getString("rqstserialno"));
        noteReceivableInfo.setRspserialno(dynamicObject.getString("rspserialno"));
        noteReceivableInfo.setIsNewECDS(dynamicObject.getString("isnewecds"));
        noteReceivableInfo.setGrdBag(dynamicObject.getString("grdbag"));
        noteReceivableInfo.setStartNo(dynamicObject.getString("startno"));
        noteReceivableInfo.setEndNo(dynamicObject.getString("endno"));
        noteReceivableInfo.setCirStatus(dynamicObject.getString("cirstatus"));
        noteReceivableInfo.setInterest(dynamicObject.getString("interest"));
        noteReceivableInfo.setSubRange(dynamicObject.getString("subrange"));
        noteReceivableInfo.setTotalSize(dynamicObject.getInt("totalsize"));
        noteReceivableInfo.setIsPayeeSameBank(dynamicObject.getString("ispayeesamebank"));
        noteReceivableInfo.setDraftAmount(dynamicObject.getBigDecimal("draftamount"));
        noteReceivableInfo.setBatchTotalAmount(dynamicObject.getBigDecimal("batchtotalamount"));
        noteReceivableInfo.setSettleWay(dynamicObject.getString("settleway"));
        noteReceivableInfo.setClearType(dynamicObject.getString("cleartype"));
        noteReceivableInfo.setIsRefuse(dynamicObject.getString("isrefuse"));
        noteReceivableInfo.setInvcType(dynamicObject.getString("invc_type"));
        noteReceivableInfo.setInvcAmt(dynamicObject.getString("invc_amt"));
        noteReceivableInfo.setInvcNo(dynamicObject.getString("invc_no"));
        noteReceivableInfo.setInvcCode(dynamicObject.getString("invc_code"));
        noteReceivableInfo.setInvcDate(dynamicObject.getString("invc_date"));
        noteReceivableInfo.setInvcChkNo(dynamicObject.getString("invc_chk_no"));
        noteReceivableInfo.setOrgStartNo(dynamicObject.getString("orgstartno"));
        noteReceivableInfo.setOrgEndNo(dynamicObject.getString("orgendno"));

        return noteReceivableInfo;

    }
    private boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }


    public BatchUpdateCollector getBatchUpdateCollector(SaveDataSet saveDataSet) {
        BatchUpdateCollector batchUpdateCollector = new BatchUpdateCollector();
        List<Object[]> parasList = new ArrayList();

        Iterator<ISaveDataTable> dataTableIterator = saveDataSet.getTables().iterator();
        ISaveDataTable dataTable = dataTableIterator.next();
        ISaveMetaRow[] saveMetaRows = dataTable.getSaveRows();
        Iterator< ISaveMetaRow> iSaveMetaRowIterable=Arrays.stream(saveMetaRows).iterator();


        while (iSaveMetaRowIterable.hasNext()) {
            ISaveMetaRow saveMetaRow = iSaveMetaRowIterable.next();
            List<IColumnValuePair> privateDirtyValues = saveMetaRow.getDirtyValues();
            List paras = new ArrayList();
            StringBuilder sql = new StringBuilder();
            int version = 0;
            long id = 0;
            sql.append("UPDATE ");
            sql.append(dataTable.getSchema().getName());
            sql.append(" SET ");
            // 主键和版本号放到 WHERE 条件中，其余脏字段作为更新列
            for (IColumnValuePair field : privateDirtyValues) {
                String columName = field.getColumn().getName();
                if (Objects.equals(columName.toLowerCase(Locale.ENGLISH), "fid")) {
                    id = (Long) field.getValue();
                    continue;
                }
                if (Objects.equals(columName.toLowerCase(Locale.ENGLISH), "fversion")) {
                    version = (Integer) field.getValue();
                    continue;
                }
                sql.append(columName).append("=?,");
                paras.add(field.getValue());
            }
            sql.append("fversion=fversion+1 ");
            sql.append("WHERE fversion=? and Fid=?");
            paras.add(version);
            paras.add(id);
            parasList.add(paras.toArray());
            if (isEmpty(batchUpdateCollector.getSql())) {
                batchUpdateCollector.setSql(sql.toString());
            }
        }
        batchUpdateCollector.setListParas(parasList);
        return batchUpdateCollector;
    }


    public void updateWithVersion(DynamicObject[] objs, List<NoteReceivableInfo> noteReceivableInfos) {
        // 按版本号更新，版本不匹配时更新行数为 0
        IDataEntityType type = objs[0].getDataEntityType();
        IDataManager dataManager = DataManagerUtils.getDataManager(type);
        TXHandle txHandle = TX.required();
        try {
            for (int i = 0; i < objs.length; i++) {
                SaveDataSet saveDataSet = (SaveDataSet) dataManager.getSaveDataSet(Collections.singletonList(objs[i]).toArray(), true);
                BatchUpdateCollector batchUpdateCollector = getBatchUpdateCollector(saveDataSet);
                int[] result = DB.executeBatch(DBRoute.of(dataManager.getDataEntityType().getDBRouteKey()), batchUpdateCollector.getSql(), batchUpdateCollector.getListParas());
                if (result[0] == 0) {
                    throw EBExceiptionUtil.serviceException(ResManager.loadKDString("当前付款记录更新失败，可能原因：与数据库中付款记录版本号不匹配", "NoteReceivableTransFormer_10", "ebg-note-common", new Object[0]));
                }
                noteReceivableInfos.get(i).setVersion(noteReceivableInfos.get(i).getVersion() + 1);

            }

        } catch (Throwable ex) {
            log.error("数据库异常", ex);
            txHandle.markRollback();
            if (ex instanceof EBServiceException) {
                throw EBExceiptionUtil.serviceException(ex.getMessage(), ex);

            } else if (ex instanceof KDException) {
                log.error("数据库异常" + ((KDException) ex).getMessage());
            }
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("数据库异常", "NoteReceivableTransFormer_11", "ebg-note-common", new Object[0]), ex);
        } finally {
            if (txHandle != null) {
                try {
                    txHandle.close();
                } catch (Throwable closeException) {
                    throw EBExceiptionUtil.serviceException(ResManager.loadKDString("数据库异常", "NoteReceivableTransFormer_11", "ebg-note-common", new Object[0]), closeException);
                }
            }
        }
    }


}
