/*
 * Converts receivable-note data between NoteReceivableInfo objects and platform DynamicObjects of
 * the receivable entity, and saves changed DynamicObjects with an optimistic version check.
 * transNoteReceivable copies every info field into a new or given DynamicObject, turning java.time
 * values into Date, and packNoteReceivable reads the same keys back, parsing stored times from
 * strings. getBatchUpdateCollector turns the dirty columns of a SaveDataSet into one parameterised
 * UPDATE that puts fid and fversion in the WHERE clause and increments fversion. updateWithVersion
 * runs that UPDATE per object inside one transaction handle and bumps each info's version once its
 * row is updated. getInstance lazily creates one shared instance under a class lock.
 */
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

    /**
     * Instance logger; used only by updateWithVersion to record database failures before they are
     * rethrown.
     */
    EBGLogger log = EBGLogger.getInstance().getLogger(NoteReceivableTransFormer.class);

    /**
     * Lazily created shared instance; written only inside the synchronized block of getInstance.
     */
    private static NoteReceivableTransFormer instance;

    /**
     * Entity key passed to BusinessDataServiceHelper when transNoteReceivable has to create a new
     * DynamicObject.
     */
    private final String RECEIVABLE_ENTITY = "note_receivable";

    /**
     * Comma-separated property keys of the receivable entity, beginning with status and id; when a
     * field is added to the conversion methods below, its key belongs in this list too so that a
     * select built from it returns the new value.
     */
    public static final String SELECT_ALL_PROPERTIES = "status,id,ebg_id,version,custom_id,bank_version_id,bank_login_id,biz_type,sub_biz_type,impl_class_name,query_impl_class_name,package_key,total_count,total_amount,batch_seq_id,detail_seq_id,detail_biz_no,insert_batch_seq,insert_time,request_seq,request_time,update_time,update_batch_seq,update_operation,bill_no,rate_type,discount_rate,discount_amount,loan_amount,other_info,operation_code,operation_name,amount,currency,draft_type,transfer_flag,keep_flag,contract_no,booking_date,due_date,issue_date,note_status,explanation,drawer_acc_no,drawer_acc_name,drawer_bank_cnaps,drawer_bank_name,drawer_bank_address,drawer_acc_countrys,drawer_acc_province,drawer_acc_city,drawer_ratings,drawer_agency,drawer_due_date,acceptor_acc_no,acceptor_acc_name,acceptor_bank_cnaps,acceptor_bank_name,acceptor_bank_address,acceptor_acc_country,acceptor_acc_province,acceptor_acc_city,payee_acc_no,payee_acc_name,payee_bank_name,payee_bank_cnaps,payee_bank_address,payee_country,payee_province,payee_city,bank_ref_key,bank_ref_date,pay_agency,redemption_s_date,redemption_e_date,dis_red_rate,increase_rate,add_day,status_name,status_msg,bank_status,bank_msg,error_msg,bak_status,bak_status_name,bak_status_msg,bak_bank_status,bak_bank_msg,bak_error_msg,package_time,bank_batch_seq_id,bank_detail_seq_id,bank_serial_no,last_submit_time,last_submit_request_seq,submit_count,submit_success_time,last_sync_time,last_sync_request_seq,sync_count,pay_finish_time,to_give_up,impa_type,obssid,query_type,sequence,reserved1,reserved2,reserved3,reserved4,discount_type,discount_accno,discount_accname,rqstserialno,rspserialno,isnewecds,grdbag,startno,endno,cirstatus,interest,subrange,totalsize,ispayeesamebank,draftamount,batchtotalamount,settleway,cleartype,isrefuse,invc_type,invc_amt,invc_no,invc_code,invc_date,invc_chk_no,orgstartno,orgendno";

    /**
     * Every call takes the class lock, so concurrent first callers cannot each create an instance;
     * once the block ends the field is non-null for the calling thread, and the return reads that
     * value.
     */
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
     * @param receivableEntity
     * @param info
     * @return
     */
    public DynamicObject transNoteReceivable(DynamicObject receivableEntity, final NoteReceivableInfo info) {
        // The null path builds a fresh entity and does not copy info's id, so the id stays
        // whatever the new object holds; only an existing entity gets its id overwritten from
        // info.
        if (receivableEntity == null) {
            receivableEntity = BusinessDataServiceHelper.newDynamicObject(this.RECEIVABLE_ENTITY);
        } else {
            receivableEntity.set("id", info.getId());
        }

        receivableEntity.set("status", info.getStatus());
        receivableEntity.set("ebg_id", info.getEbgID());
        // A missing version is defaulted to 1 in the caller's info object as well as in the
        // entity, so a later updateWithVersion on this info starts counting from 1.
        if (info.getVersion() == null) {
            info.setVersion(1);
        }
        receivableEntity.set("custom_id", info.getCustomID());
        receivableEntity.set("version", info.getVersion());
        receivableEntity.set("bank_version_id", info.getBankVersionID());
        receivableEntity.set("bank_login_id", info.getBankLoginID());
        receivableEntity.set("biz_type", info.getBizType());
        receivableEntity.set("sub_biz_type", info.getSubBizType());
        receivableEntity.set("impl_class_name", info.getImplClassName());
        receivableEntity.set("query_impl_class_name", info.getQueryImplClassName());
        receivableEntity.set("package_key", info.getPackageKey());
        receivableEntity.set("total_count", info.getTotalCount());
        receivableEntity.set("total_amount", info.getTotalAmount());
        receivableEntity.set("batch_seq_id", info.getBatchSeqId());
        receivableEntity.set("detail_seq_id", info.getDetailSeqId());
        receivableEntity.set("detail_biz_no", info.getDetailBizNo());
        receivableEntity.set("insert_batch_seq", info.getInsertBatchSeq());
        // LocalDateTime -> Date
        if (info.getInsertTime() != null) {
            // LocalDateTime values are read in the JVM default zone; with that zone at UTC+8 a
            // local 09:00 becomes the instant 01:00 UTC, so the stored Date depends on the
            // server's zone setting.
            Date insertTime = Date.from(info.getInsertTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("insert_time", insertTime);
        }
        receivableEntity.set("request_seq", info.getRequestSeq());
        if (info.getRequestTime() != null) {
            Date requestTime = Date.from(info.getRequestTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("request_time", requestTime);
        }
        // A null time is skipped rather than written as null, so on an existing entity the
        // previously stored update_time stays in place; the other optional time and date fields
        // below behave the same way.
        if (info.getUpdateTime() != null) {
            Date updateTime = Date.from(info.getUpdateTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("update_time",  updateTime);
        }
        receivableEntity.set("update_batch_seq", info.getUpdateBatchSeq());
        receivableEntity.set("update_operation", info.getUpdateOperation());
        receivableEntity.set("bill_no", info.getBillNo());
        receivableEntity.set("rate_type", info.getRateType());
        receivableEntity.set("discount_rate", info.getDisCountRate());
        receivableEntity.set("discount_amount", info.getDisCountAmount());
        receivableEntity.set("discount_type", info.getDiscountType());
        receivableEntity.set("discount_accno", info.getDiscountAccNo());
        receivableEntity.set("discount_accname", info.getDiscountAccName());
        receivableEntity.set("loan_amount", info.getLoanAmount());
        receivableEntity.set("other_info", info.getOtherInfo());
        receivableEntity.set("operation_code", info.getOperationCode());
        receivableEntity.set("operation_name", info.getOperationName());

        receivableEntity.set("amount", info.getAmount());
        receivableEntity.set("currency", info.getCurrency());
        receivableEntity.set("draft_type", info.getDraftType());
        receivableEntity.set("transfer_flag", info.getTransferFlag());
        receivableEntity.set("keep_flag", info.getKeepFlag());
        receivableEntity.set("contract_no", info.getContractNo());

        // LocalDate -> Date
        if(info.getBookingDate()!=null){
            LocalDate nowLocal = info.getBookingDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("booking_date",date);
        }
        if(info.getDueDate()!=null){
            LocalDate nowLocal = info.getDueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("due_date",date);
        }
        if(info.getIssueDate()!=null){
            LocalDate nowLocal = info.getIssueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("issue_date",date);
        }

        // Plain values from here on are set even when null, so unlike the date fields they clear
        // any value an existing entity held.
        receivableEntity.set("note_status", info.getNoteStatus());

        receivableEntity.set("explanation", info.getExplanation());


        receivableEntity.set("drawer_acc_no", info.getDrawerAccNo());
        receivableEntity.set("drawer_acc_name", info.getDrawerAccName());
        receivableEntity.set("drawer_bank_cnaps", info.getDrawerBankCnaps());
        receivableEntity.set("drawer_bank_name", info.getDrawerBankName());
        receivableEntity.set("drawer_bank_address", info.getDrawerBankAddress());
        // The entity key is drawer_acc_countrys, with the trailing s, and packNoteReceivable reads
        // back the same key; the two must change together.
        receivableEntity.set("drawer_acc_countrys", info.getDrawerAccCountry());
        receivableEntity.set("drawer_acc_province", info.getDrawerAccProvince());
        receivableEntity.set("drawer_acc_city", info.getDrawerAccCity());
        receivableEntity.set("drawer_ratings", info.getDrawerCreditRatings());
        receivableEntity.set("drawer_agency", info.getDrawerCreditRatingsAgency());
        // The drawer credit-rating due date goes to drawer_due_date with the same fixed UTC+8
        // midnight conversion.
        if(info.getDrawerCreditRatingsDueDate()!=null){
            LocalDate nowLocal = info.getDrawerCreditRatingsDueDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("drawer_due_date",date);
        }

        receivableEntity.set("acceptor_acc_no", info.getAcceptorAccNo());
        receivableEntity.set("acceptor_acc_name", info.getAcceptorAccName());
        receivableEntity.set("acceptor_bank_cnaps", info.getAcceptorBankCnaps());
        receivableEntity.set("acceptor_bank_name", info.getAcceptorBankName());
        receivableEntity.set("acceptor_bank_address", info.getAcceptorBankAddress());
        receivableEntity.set("acceptor_acc_country", info.getAcceptorAccCountry());
        receivableEntity.set("acceptor_acc_province", info.getAcceptorAccProvince());
        receivableEntity.set("acceptor_acc_city", info.getAcceptorAccCity());

        receivableEntity.set("payee_acc_no", info.getPayeeAccNo());
        receivableEntity.set("payee_acc_name", info.getPayeeAccName());
        receivableEntity.set("payee_bank_name", info.getPayeeBankName());
        receivableEntity.set("payee_bank_cnaps", info.getPayeeBankCnaps());
        receivableEntity.set("payee_bank_address", info.getPayeeBankAddress());
        receivableEntity.set("payee_country", info.getPayeeCountry());
        receivableEntity.set("payee_province", info.getPayeeProvince());
        receivableEntity.set("payee_city", info.getPayeeCity());
        receivableEntity.set("bank_ref_key", info.getBankRefKey());
        // bank_ref_date is passed through as the getter returns it, with no date conversion, and
        // is read back with getString.
        receivableEntity.set("bank_ref_date", info.getBankRefDate());
        receivableEntity.set("pay_agency", info.getPayAgency());
        // Redemption start and end dates use the same fixed UTC+8 midnight conversion and are
        // likewise skipped when null.
        if(info.getRedemptionSDate()!=null){
            LocalDate nowLocal = info.getRedemptionSDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("redemption_s_date",date);
        }
        if(info.getRedemptionEDate()!=null){
            LocalDate nowLocal = info.getRedemptionEDate();
            Date date = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            receivableEntity.set("redemption_e_date",date);
        }

        receivableEntity.set("dis_red_rate", info.getDisRedRate());
        receivableEntity.set("increase_rate", info.getIncreaseRate());
        receivableEntity.set("add_day", info.getAddDay());

        receivableEntity.set("status_name", info.getStatusName());
        receivableEntity.set("status_msg", info.getStatusMsg());

        receivableEntity.set("bank_status", info.getBankStatus());
        receivableEntity.set("bank_msg", info.getBankMsg());

        receivableEntity.set("error_msg", info.getErrorMsg());

        receivableEntity.set("bak_status", info.getBakStatus());
        receivableEntity.set("bak_status_name", info.getBakStatusName());
        receivableEntity.set("bak_status_msg", info.getBakStatusMsg());
        receivableEntity.set("bak_bank_status", info.getBakBankStatus());
        receivableEntity.set("bak_bank_msg", info.getBakBankMsg());
        receivableEntity.set("bak_error_msg", info.getBakErrorMsg());

        // Package, submit, sync and pay-finish times follow the system-default-zone conversion
        // used for insert_time and are skipped when null.
        if (info.getPackageTime() != null){
            Date packageTime = Date.from(info.getPackageTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("package_time", packageTime);
        }
        receivableEntity.set("bank_batch_seq_id", info.getBankBatchSeqId());
        receivableEntity.set("bank_detail_seq_id", info.getBankDetailSeqId());
        receivableEntity.set("bank_serial_no", info.getBankSerialNo());
        if (info.getLastSubmitTime() != null){
            Date lastSubmitTime = Date.from(info.getLastSubmitTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("last_submit_time", lastSubmitTime);
        }
        receivableEntity.set("last_submit_request_seq", info.getLastSubmitRequestSeq());
        receivableEntity.set("submit_count", info.getSubmitCount());
        if (info.getSubmitSuccessTime() != null){
            Date submitSuccessTime = Date.from(info.getSubmitSuccessTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("submit_success_time", submitSuccessTime);
        }
        if (info.getLastSyncTime() != null){
            Date lastSyncTime = Date.from(info.getLastSyncTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("last_sync_time", lastSyncTime);
        }
        receivableEntity.set("last_sync_request_seq", info.getLastSyncRequestSeq());
        receivableEntity.set("sync_count", info.getSyncCount());
        if (info.getPayFinishTime() != null){
            Date payFinishTime = Date.from(info.getPayFinishTime().atZone(ZoneId.systemDefault()).toInstant());
            receivableEntity.set("pay_finish_time", payFinishTime);

        }
        receivableEntity.set("to_give_up", info.getToGiveUp());
        receivableEntity.set("impa_type", info.getImpaType());
        // Everything from here to the end is a direct copy with no conversion; invc_date in
        // particular is stored as given and read back as a string.
        receivableEntity.set("obssid",info.getObssid());

        receivableEntity.set("sequence",info.getSequence());
        receivableEntity.set("reserved1",info.getReserved1());
        receivableEntity.set("reserved2",info.getReserved2());
        receivableEntity.set("reserved3",info.getReserved3());
        receivableEntity.set("reserved4",info.getReserved4());
        receivableEntity.set("rqstserialno",info.getRqstserialno());
        receivableEntity.set("rspserialno",info.getRspserialno());
        receivableEntity.set("isnewecds",info.getIsNewECDS());
        receivableEntity.set("grdbag",info.getGrdBag());
        receivableEntity.set("startno",info.getStartNo());
        receivableEntity.set("endno",info.getEndNo());
        receivableEntity.set("cirstatus",info.getCirStatus());
        receivableEntity.set("interest",info.getInterest());
        receivableEntity.set("subrange",info.getSubRange());
        receivableEntity.set("totalsize",info.getTotalSize());
        receivableEntity.set("ispayeesamebank",info.getIsPayeeSameBank());
        receivableEntity.set("draftamount",info.getDraftAmount());
        receivableEntity.set("batchtotalamount",info.getBatchTotalAmount());
        receivableEntity.set("settleway",info.getSettleWay());
        receivableEntity.set("cleartype",info.getClearType());
        receivableEntity.set("isrefuse",info.getIsRefuse());
        receivableEntity.set("invc_type",info.getInvcType());
        receivableEntity.set("invc_no",info.getInvcNo());
        receivableEntity.set("invc_code",info.getInvcCode());
        receivableEntity.set("invc_amt",info.getInvcAmt());
        receivableEntity.set("invc_date",info.getInvcDate());
        receivableEntity.set("invc_chk_no",info.getInvcChkNo());
        receivableEntity.set("orgstartno",info.getOrgStartNo());
        receivableEntity.set("orgendno",info.getOrgEndNo());
        // Returns the same object that was passed in when one was given, so callers may ignore the
        // result in that case.
        return receivableEntity;
    }

    /**
     * 票据对象转新建的 DynamicObject
     *
     * @param info
     * @return
     */
    public DynamicObject transNoteReceivable(final NoteReceivableInfo info) {
        // Always creates a new entity, so info's id is not copied and a null version in info
        // becomes 1.
        return transNoteReceivable(null, info);
    }

    /**
     * Builds a new info from an entity by reading each key with the typed getter matching the info
     * setter; date and date-time keys are read as strings and parsed, and left unset when the
     * string is null or empty.
     */
    public NoteReceivableInfo packNoteReceivable(DynamicObject dynamicObject){

        NoteReceivableInfo noteReceivableInfo = new NoteReceivableInfo();
        // Scratch holder reused for every date or time string read below.
        String time = "";
        noteReceivableInfo.setId(dynamicObject.getLong("id"));
        noteReceivableInfo.setStatus(dynamicObject.getInt("status"));
        noteReceivableInfo.setEbgID(dynamicObject.getString("ebg_id"));
        // version is read with getInt and becomes the value updateWithVersion compares against
        // fversion and later increments.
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

        // Date-time keys are parsed with parseDateTime, while plain date keys below use parseDate;
        // the parsed value must come from the string form the entity gives for its stored Date.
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
        // Discount rate, discount amount and loan amount are read as strings, while amount,
        // total_amount, draftamount and batchtotalamount are read as BigDecimal.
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
        // Booking, due and issue dates use parseDate and are left unset when no string is stored.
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
        // The drawer rating due date is read from drawer_due_date, the key transNoteReceivable
        // writes it to.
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
        // Redemption start and end dates are read back with parseDate, matching their date-only
        // conversion on the way in.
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
        // add_day, bak_status, submit_count, sync_count and totalsize are read as int, unlike most
        // other fields, which are strings.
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

        // Package, submit, sync and pay-finish times are parsed as date-times when present.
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
    /**
     * Treats only null or zero-length strings as empty; a string of spaces counts as present and
     * would be handed to the date parser.
     */
    private boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }


    /**
     * Reads only the first table of the data set and turns each save row into an UPDATE whose
     * parameters go into one shared list; only the first row's SQL text is kept, so every row must
     * produce the same dirty columns in the same order for the batch to be valid.
     */
    public BatchUpdateCollector getBatchUpdateCollector(SaveDataSet saveDataSet) {
        BatchUpdateCollector batchUpdateCollector = new BatchUpdateCollector();
        List<Object[]> parasList = new ArrayList();

        // next is called without hasNext, so a data set with no tables throws
        // NoSuchElementException here.
        Iterator<ISaveDataTable> dataTableIterator = saveDataSet.getTables().iterator();
        ISaveDataTable dataTable = dataTableIterator.next();
        ISaveMetaRow[] saveMetaRows = dataTable.getSaveRows();
        Iterator<ISaveMetaRow> saveMetaRowIterator = Arrays.stream(saveMetaRows).iterator();


        while (saveMetaRowIterator.hasNext()) {
            ISaveMetaRow saveMetaRow = saveMetaRowIterator.next();
            List<IColumnValuePair> dirtyValues = saveMetaRow.getDirtyValues();
            List paras = new ArrayList();
            StringBuilder sql = new StringBuilder();
            // If a row's dirty values carry no fid or fversion, these stay 0 and the WHERE clause
            // matches only a row with id 0 and version 0.
            int version = 0;
            long id = 0;
            // The table name comes from the table schema, not from the entity key used elsewhere
            // in this file.
            sql.append("UPDATE ");
            sql.append(dataTable.getSchema().getName());
            sql.append(" SET ");
            // 主键和版本号放到 WHERE 条件中，其余脏字段作为更新列
            for (IColumnValuePair field : dirtyValues) {
                String columnName = field.getColumn().getName();
                // Column names are lower-cased with Locale.ENGLISH so FID, Fid and fid all match
                // regardless of the default locale.
                if (Objects.equals(columnName.toLowerCase(Locale.ENGLISH), "fid")) {
                    // The id value must be a Long and the version value an Integer; any other
                    // boxed type fails with ClassCastException.
                    id = (Long) field.getValue();
                    continue;
                }
                if (Objects.equals(columnName.toLowerCase(Locale.ENGLISH), "fversion")) {
                    version = (Integer) field.getValue();
                    continue;
                }
                // Each remaining dirty column adds a placeholder and a trailing comma; the fixed
                // fversion=fversion+1 appended next closes the SET list, so no stray comma is
                // left.
                sql.append(columnName).append("=?,");
                paras.add(field.getValue());
            }
            // Example: dirty columns fid, fversion, fstatus and fbillno give UPDATE <table> SET
            // fstatus=?,fbillno=?,fversion=fversion+1 WHERE fversion=? and Fid=? with parameters
            // [status, billno, version, id].
            sql.append("fversion=fversion+1 ");
            sql.append("WHERE fversion=? and Fid=?");
            // Parameters follow placeholder order: SET values first, then the version for
            // fversion=?, then the id for Fid=?.
            paras.add(version);
            paras.add(id);
            parasList.add(paras.toArray());
            // Keeps the first row's SQL; later rows only add their parameter arrays.
            if (isEmpty(batchUpdateCollector.getSql())) {
                batchUpdateCollector.setSql(sql.toString());
            }
        }
        batchUpdateCollector.setListParas(parasList);
        return batchUpdateCollector;
    }


    /**
     * objs and noteReceivableInfos are matched by index and objs must hold at least one element;
     * each object is saved on its own, and a zero row count means no row had that id with the
     * expected version, which aborts the whole call.
     */
    public void updateWithVersion(DynamicObject[] objs, List<NoteReceivableInfo> noteReceivableInfos) {
        // 按版本号更新，版本不匹配时更新行数为 0
        IDataEntityType type = objs[0].getDataEntityType();
        IDataManager dataManager = DataManagerUtils.getDataManager(type);
        // All objects in the call share this one transaction handle, which the catch block marks
        // for rollback on any failure.
        TXHandle txHandle = TX.required();
        try {
            for (int i = 0; i < objs.length; i++) {
                // Each SaveDataSet is built from a single object, so the collector holds one SQL
                // string and one parameter row.
                SaveDataSet saveDataSet = (SaveDataSet) dataManager.getSaveDataSet(Collections.singletonList(objs[i]).toArray(), true);
                BatchUpdateCollector batchUpdateCollector = getBatchUpdateCollector(saveDataSet);
                // The route key comes from the entity type, so the statement runs against the
                // database that holds this entity.
                int[] result = DB.executeBatch(DBRoute.of(dataManager.getDataEntityType().getDBRouteKey()), batchUpdateCollector.getSql(), batchUpdateCollector.getListParas());
                // result[0] is the row count for the single parameter row; 0 means the stored
                // fversion differed from the object's version or the id was not found.
                if (result[0] == 0) {
                    // This exception is caught by the catch below, which logs it, marks the
                    // rollback and rethrows it with its original message.
                    throw EBExceiptionUtil.serviceException(ResManager.loadKDString("当前付款记录更新失败，可能原因：与数据库中付款记录版本号不匹配", "NoteReceivableTransFormer_10", "ebg-note-common", new Object[0]));
                }
                // Keeps the info version in step with the fversion+1 done in SQL; a missing info
                // at index i throws IndexOutOfBoundsException, which the catch wraps as a database
                // error.
                noteReceivableInfos.get(i).setVersion(noteReceivableInfos.get(i).getVersion() + 1);

            }

        } catch (Throwable ex) {
            // Catches every Throwable, including the version-mismatch exception thrown above, so
            // every failure path logs and marks the handle for rollback before rethrowing.
            log.error("数据库异常", ex);
            txHandle.markRollback();
            // Service exceptions are rewrapped with their own message so callers still see the
            // version-mismatch text.
            if (ex instanceof EBServiceException) {
                throw EBExceiptionUtil.serviceException(ex.getMessage(), ex);

            } else if (ex instanceof KDException) {
                // A KDException only gets its message logged a second time, then falls through to
                // the generic database-error exception below.
                log.error("数据库异常" + ex.getMessage());
            }
            // Any other failure is reported with the generic database-error text, keeping the
            // original as the cause.
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("数据库异常", "NoteReceivableTransFormer_11", "ebg-note-common", new Object[0]), ex);
        } finally {
            // The handle is closed on success and on failure; an exception from close is wrapped
            // with the generic text and, being thrown from finally, replaces any exception already
            // leaving the catch block.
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
