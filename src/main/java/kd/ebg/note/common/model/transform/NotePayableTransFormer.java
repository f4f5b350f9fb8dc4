/*
 * Converts note payable records between the NotePayableInfo Java object and the "note_payable"
 * DynamicObject, and writes changed records back under an optimistic version check.
 * transNotePayable copies every field from the Java object onto a new or given entity, and
 * packNotePayable reads an entity back into a new NotePayableInfo. updateWithVersion turns each
 * entity's dirty fields into an UPDATE through getBatchUpdateCollector, runs it inside one
 * transaction, and raises the in-memory version of the matching NotePayableInfo after each row
 * succeeds. The two arrays passed to updateWithVersion are paired by index, so their order must
 * agree.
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
import kd.ebg.note.common.model.NotePayableInfo;

/**
 * 支付票据转换类，在后台BOS对象与Java对象之间互相转换
 *
 */
public class NotePayableTransFormer {

    /**
     * Used only by updateWithVersion, to log failures before the transaction is rolled back.
     */
    EBGLogger log = EBGLogger.getInstance().getLogger(NotePayableTransFormer.class);
    /**
     * Holds the shared instance. It is created lazily by getInstance under the class lock and
     * never replaced after that.
     */
    private static NotePayableTransFormer instance;

    /**
     * Entity name passed to BusinessDataServiceHelper.newDynamicObject when transNotePayable has
     * to create a fresh record.
     */
    private final String PAYABLE_ENTITY = "note_payable";

    /**
     * Comma-separated property names written as one select list. It covers the properties that
     * transNotePayable writes and packNotePayable reads, so callers can load an entity with
     * everything the conversion needs.
     */
    public static final String SELECT_ALL_PROPERTIES = ("status,id,ebg_id,version,custom_id," +
            "bank_version_id,bank_login_id,biz_type,sub_biz_type,impl_class_name,query_impl_class_name" +
            ",package_key,total_count,total_amount,batch_seq_id,detail_seq_id,detail_biz_no" +
            ",insert_batch_seq,insert_time,request_seq,request_time,update_time" +
            ",update_batch_seq,update_operation,bill_no,amount,currency" +
            ",draft_type,transfer_flag,keep_flag,contract_no,invoice_no" +
            ",contract_obj,auto_accept,auto_receive,booking_date,due_date" +
            ",issue_date,note_status,other_info,operation_code,operation_name" +
            ",explanation,drawer_acc_no,drawer_acc_name,drawer_bank_cnaps,drawer_bank_name" +
            ",drawer_bank_address,drawer_acc_country,drawer_acc_province,drawer_acc_city,drawer_ratings" +
            ",drawer_agency,drawer_due_date,acceptor_acc_no,acceptor_acc_name,acceptor_bank_cnaps" +
            ",acceptor_bank_name,acceptor_bank_address,acceptor_acc_country,acceptor_acc_province,acceptor_acc_city" +
            ",payee_acc_no,payee_acc_name,payee_bank_name,payee_bank_cnaps,payee_bank_address" +
            ",payee_country,payee_province,payee_city,status_name,status_msg" +
            ",bank_status,bank_msg,error_msg,bak_status,bak_status_name" +
            ",bak_status_msg,bak_bank_status,bak_bank_msg,bak_error_msg,package_time" +
            ",bank_batch_seq_id,bank_detail_seq_id,bank_serial_no,last_submit_time,last_submit_request_seq" +
            ",submit_count,submit_success_time,last_sync_time,last_sync_request_seq,sync_count" +
            ",pay_finish_time,to_give_up,obssid,query_type,sequence" +
            ",reserved2,reserved3,reserved4,reserved1,rqstserialno," +
            "rspserialno,isnewecds,grdbag,startno,endno," +
            "cirstatus,bankrefdate,bankrefkey,subrange,totalsize," +
            "isacceptsamebank,ispayeesamebank ,draftamount,batchtotalamount,isrefuse," +
            "acceptor_org,payee_org");


    /**
     * Returns the single shared converter. The instance has no per-call state apart from the
     * logger, so one object is enough for every caller.
     */
    public static NotePayableTransFormer getInstance() {
        // The class lock is taken on every call, so two threads making the first call at the same
        // time cannot each create an instance.
        synchronized (NotePayableTransFormer.class) {
            if (instance == null) {
                instance = new NotePayableTransFormer();
            }
        }
        return instance;
    }

    /**
     * 根据java的支付票据对象NotePayableInfo来设置后台bos的支付票据DynamicObject payableEntity
     *
     * @param payableEntity 为null时新建
     * @param info
     */
    public DynamicObject transNotePayable(DynamicObject payableEntity, NotePayableInfo info) {
        // A null entity means insert: a new note_payable object is created and info's id is not
        // copied onto it. Only an existing entity receives info's id, so the later version-checked
        // update targets the right row.
        if (payableEntity == null) {
            payableEntity = BusinessDataServiceHelper.newDynamicObject(PAYABLE_ENTITY);
        } else {
            payableEntity.set("id", info.getId());
        }
        payableEntity.set("custom_id", info.getCustomID());
        payableEntity.set("status", info.getStatus());
        payableEntity.set("ebg_id", info.getEbgID());
        // A missing version defaults to 1 and is written back into info itself. The caller's
        // object therefore carries the same starting version as the entity, and updateWithVersion
        // later increments it.
        if (info.getVersion() == null) {
            info.setVersion(1);
        }
        payableEntity.set("version", info.getVersion());
        payableEntity.set("bank_version_id", info.getBankVersionID());
        payableEntity.set("bank_login_id", info.getBankLoginID());
        payableEntity.set("biz_type", info.getBizType());
        payableEntity.set("sub_biz_type", info.getSubBizType());
        payableEntity.set("impl_class_name", info.getImplClassName());
        payableEntity.set("query_impl_class_name", info.getQueryImplClassName());
        payableEntity.set("package_key", info.getPackageKey());
        payableEntity.set("total_count", info.getTotalCount());
        payableEntity.set("total_amount", info.getTotalAmount());
        payableEntity.set("batch_seq_id", info.getBatchSeqId());
        payableEntity.set("detail_seq_id", info.getDetailSeqId());
        payableEntity.set("detail_biz_no", info.getDetailBizNo());
        payableEntity.set("insert_batch_seq", info.getInsertBatchSeq());
        // Date-time fields are set only when info has a value. On an existing entity a null time
        // leaves the old value in place, whereas the plain fields around it are overwritten even
        // with null.
        if (info.getInsertTime() != null) {
            // LocalDateTime has no zone, so it is read in the JVM's default zone before it becomes
            // a Date. The stored instant therefore depends on the server's zone setting.
            Date insertTime = Date.from(info.getInsertTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("insert_time", insertTime);
        }
        payableEntity.set("request_seq", info.getRequestSeq());
        if (info.getRequestTime() != null) {
            Date requestTime = Date.from(info.getRequestTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("request_time", requestTime);
        }
        if (info.getUpdateTime() != null) {
            Date updateTime = Date.from(info.getUpdateTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("update_time", updateTime);
        }
        payableEntity.set("update_batch_seq", info.getUpdateBatchSeq());
        payableEntity.set("update_operation", info.getUpdateOperation());
        payableEntity.set("bill_no", info.getBillNo());
        payableEntity.set("amount", info.getAmount());
        payableEntity.set("currency", info.getCurrency());
        payableEntity.set("draft_type", info.getDraftType());
        payableEntity.set("transfer_flag", info.getTransferFlag());
        payableEntity.set("keep_flag", info.getKeepFlag());
        payableEntity.set("contract_no", info.getContractNo());
        payableEntity.set("invoice_no", info.getInvoiceNo());
        payableEntity.set("contract_obj", info.getContractObj());
        payableEntity.set("auto_accept", info.getAutoAccept());
        payableEntity.set("auto_receive", info.getAutoReceive());
        // Date-only fields use a fixed UTC+8 offset instead of the system zone. A LocalDate
        // becomes 00:00 at +08:00, which is 16:00 UTC on the previous day, whatever zone the
        // server runs in.
        if (info.getBookingDate() != null) {
            LocalDate nowLocal = info.getBookingDate();
            Date due = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            payableEntity.set("booking_date", due);
        }
        if (info.getDueDate() != null) {
            LocalDate nowLocal = info.getDueDate();
            Date due = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            payableEntity.set("due_date", due);
        }
        if (info.getIssueDate() != null) {
            LocalDate nowLocal = info.getIssueDate();
            Date due = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            payableEntity.set("issue_date", due);
        }
        payableEntity.set("note_status", info.getNoteStatus());
        payableEntity.set("other_info", info.getOtherInfo());
        payableEntity.set("operation_code", info.getOperationCode());
        payableEntity.set("operation_name", info.getOperationName());
        payableEntity.set("explanation", info.getExplanation());
        payableEntity.set("drawer_acc_no", info.getDrawerAccNo());
        payableEntity.set("drawer_acc_name", info.getDrawerAccName());
        payableEntity.set("drawer_bank_cnaps", info.getDrawerBankCnaps());
        payableEntity.set("drawer_bank_name", info.getDrawerBankName());
        payableEntity.set("drawer_bank_address", info.getDrawerBankAddress());
        payableEntity.set("drawer_acc_country", info.getDrawerAccCountry());
        payableEntity.set("drawer_acc_province", info.getDrawerAccProvince());
        payableEntity.set("drawer_acc_city", info.getDrawerAccCity());
        payableEntity.set("drawer_ratings", info.getDrawerCreditRatings());
        payableEntity.set("drawer_agency", info.getDrawerCreditRatingsAgency());
        // The drawer credit-rating due date follows the same midnight-at-UTC+8 rule as the other
        // date-only fields.
        if (info.getDrawerCreditRatingsDueDate() != null) {
            LocalDate nowLocal = info.getDrawerCreditRatingsDueDate();
            Date due = Date.from(nowLocal.atStartOfDay(ZoneOffset.ofHours(8)).toInstant());
            payableEntity.set("drawer_due_date", due);
        }
        payableEntity.set("acceptor_acc_no", info.getAcceptorAccNo());
        payableEntity.set("acceptor_acc_name", info.getAcceptorAccName());
        payableEntity.set("acceptor_bank_cnaps", info.getAcceptorBankCnaps());
        payableEntity.set("acceptor_bank_name", info.getAcceptorBankName());
        payableEntity.set("acceptor_bank_address", info.getAcceptorBankAddress());
        payableEntity.set("acceptor_acc_country", info.getAcceptorAccCountry());
        payableEntity.set("acceptor_acc_province", info.getAcceptorAccProvince());
        payableEntity.set("acceptor_acc_city", info.getAcceptorAccCity());
        payableEntity.set("payee_acc_no", info.getPayeeAccNo());
        payableEntity.set("payee_acc_name", info.getPayeeAccName());
        payableEntity.set("payee_bank_name", info.getPayeeBankName());
        payableEntity.set("payee_bank_cnaps", info.getPayeeBankCnaps());
        payableEntity.set("payee_bank_address", info.getPayeeBankAddress());
        payableEntity.set("payee_country", info.getPayeeCountry());
        payableEntity.set("payee_province", info.getPayeeProvince());
        payableEntity.set("payee_city", info.getPayeeCity());
        payableEntity.set("status_name", info.getStatusName());
        payableEntity.set("status_msg", info.getStatusMsg());
        payableEntity.set("bank_status", info.getBankStatus());
        payableEntity.set("bank_msg", info.getBankMsg());
        payableEntity.set("error_msg", info.getErrorMsg());
        payableEntity.set("bak_status", info.getBakStatus());
        payableEntity.set("bak_status_name", info.getBakStatusName());
        payableEntity.set("bak_status_msg", info.getBakStatusMsg());
        payableEntity.set("bak_bank_status", info.getBakBankStatus());
        payableEntity.set("bak_bank_msg", info.getBakBankMsg());
        payableEntity.set("bak_error_msg", info.getBakErrorMsg());
        // Package time, like the other LocalDateTime fields, is converted in the system default
        // zone and skipped when null.
        if (info.getPackageTime() != null) {
            Date packageTime = Date.from(info.getPackageTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("package_time", packageTime);
        }
        payableEntity.set("bank_batch_seq_id", info.getBankBatchSeqId());
        payableEntity.set("bank_detail_seq_id", info.getBankDetailSeqId());
        payableEntity.set("bank_serial_no", info.getBankSerialNo());
        // Submit, sync and pay-finish times below follow the same null-skip and default-zone rule.
        if (info.getLastSubmitTime() != null) {
            Date lastSubmitTime = Date.from(info.getLastSubmitTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("last_submit_time", lastSubmitTime);
        }
        payableEntity.set("last_submit_request_seq", info.getLastSubmitRequestSeq());
        payableEntity.set("submit_count", info.getSubmitCount());
        if (info.getSubmitSuccessTime() != null) {
            Date submitSuccessTime = Date.from(info.getSubmitSuccessTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("submit_success_time", submitSuccessTime);
        }
        if (info.getLastSyncTime() != null) {
            Date lastSyncTime = Date.from(info.getLastSyncTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("last_sync_time", lastSyncTime);
        }
        payableEntity.set("last_sync_request_seq", info.getLastSyncRequestSeq());
        payableEntity.set("sync_count", info.getSyncCount());
        if (info.getPayFinishTime() != null) {
            Date payFinishTime = Date.from(info.getPayFinishTime().atZone(ZoneId.systemDefault()).toInstant());
            payableEntity.set("pay_finish_time", payFinishTime);
        }
        payableEntity.set("to_give_up", info.getToGiveUp());
        payableEntity.set("obssid", info.getObssid());
        payableEntity.set("query_type", info.getQueryType());
        payableEntity.set("sequence", info.getSequence());
        payableEntity.set("reserved2", info.getReserved2());
        payableEntity.set("reserved3", info.getReserved3());
        payableEntity.set("reserved4", info.getReserved4());
        payableEntity.set("reserved1", info.getReserved1());
        payableEntity.set("rqstserialno", info.getRqstserialno());
        payableEntity.set("rspserialno", info.getRspserialno());
        payableEntity.set("isnewecds", info.getIsNewECDS());
        payableEntity.set("grdbag", info.getGrdBag());
        payableEntity.set("startno", info.getStartNo());
        payableEntity.set("endno", info.getEndNo());
        payableEntity.set("cirstatus", info.getCirStatus());
        // bankrefdate is copied as is without any date conversion, and packNotePayable reads it
        // back with getString.
        payableEntity.set("bankrefdate", info.getBankRefDate());
        payableEntity.set("bankrefkey", info.getBankRefKey());
        payableEntity.set("subrange", info.getSubRange());
        payableEntity.set("totalsize", info.getTotalSize());
        payableEntity.set("isacceptsamebank", info.getIsAcceptSameBank());
        payableEntity.set("ispayeesamebank", info.getIsPayeeSameBank());
        payableEntity.set("draftamount", info.getDraftAmount());
        payableEntity.set("batchtotalamount", info.getBatchTotalAmount());
        payableEntity.set("isrefuse", info.getIsRefuse());
        payableEntity.set("acceptor_org", info.getAcceptorOrg());
        payableEntity.set("payee_org", info.getPayeeOrg());
        // The same object that was passed in, or the newly created one, is returned so that
        // callers can save it.
        return payableEntity;
    }

    /**
     * 根据java的支付票据对象NotePayableInfo新建后台bos的支付票据
     *
     * @param info
     */
    public DynamicObject transNotePayable(NotePayableInfo info) {
        // Passing null always creates a new entity, so info's id is ignored on this path.
        return transNotePayable(null, info);
    }

    /**
     * 根据Bos支付票据对象, 打包成Java支付票据对象
     */
    public NotePayableInfo packNotePayable(DynamicObject note) {
        // A fresh NotePayableInfo is filled on each call, so the returned object shares no state
        // with the entity.
        NotePayableInfo notePayableInfo = new NotePayableInfo();
        // Scratch holder reused for every date field. A null or zero-length string leaves the
        // matching field unset instead of passing it to the parser.
        String time = "";
        // id, status and version are read through the numeric getters, unlike most other fields,
        // which are read as strings.
        notePayableInfo.setId(note.getLong("id"));
        notePayableInfo.setStatus(note.getInt("status"));
        notePayableInfo.setEbgID(note.getString("ebg_id"));
        notePayableInfo.setVersion(note.getInt("version"));
        notePayableInfo.setCustomID(note.getString("custom_id"));
        notePayableInfo.setBankVersionID(note.getString("bank_version_id"));
        notePayableInfo.setBankLoginID(note.getString("bank_login_id"));
        notePayableInfo.setBizType(note.getString("biz_type"));
        notePayableInfo.setSubBizType(note.getString("sub_biz_type"));
        notePayableInfo.setImplClassName(note.getString("impl_class_name"));
        notePayableInfo.setQueryImplClassName(note.getString("query_impl_class_name"));
        notePayableInfo.setPackageKey(note.getString("package_key"));
        notePayableInfo.setTotalCount(note.getInt("total_count"));
        notePayableInfo.setTotalAmount(note.getBigDecimal("total_amount"));
        notePayableInfo.setBatchSeqId(note.getString("batch_seq_id"));
        notePayableInfo.setDetailSeqId(note.getString("detail_seq_id"));
        notePayableInfo.setDetailBizNo(note.getString("detail_biz_no"));
        notePayableInfo.setInsertBatchSeq(note.getString("insert_batch_seq"));
        // Date-time properties are read back as strings and parsed with
        // DTFactoryUtil.parseDateTime. The result is whatever that parser makes of the entity's
        // string form.
        time = note.getString("insert_time");
        if (!isEmpty(time)) {
            notePayableInfo.setInsertTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setRequestSeq(note.getString("request_seq"));
        time = note.getString("request_time");
        if (!isEmpty(time)) {
            notePayableInfo.setRequestTime(DTFactoryUtil.parseDateTime(time));
        }
        time = note.getString("update_time");
        if (!isEmpty(time)) {
            notePayableInfo.setUpdateTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setUpdateBatchSeq(note.getString("update_batch_seq"));
        notePayableInfo.setUpdateOperation(note.getString("update_operation"));
        notePayableInfo.setBillNo(note.getString("bill_no"));
        notePayableInfo.setAmount(note.getBigDecimal("amount"));
        notePayableInfo.setCurrency(note.getString("currency"));
        notePayableInfo.setDraftType(note.getString("draft_type"));
        notePayableInfo.setTransferFlag(note.getString("transfer_flag"));
        notePayableInfo.setKeepFlag(note.getString("keep_flag"));
        notePayableInfo.setContractNo(note.getString("contract_no"));
        notePayableInfo.setInvoiceNo(note.getString("invoice_no"));
        notePayableInfo.setContractObj(note.getString("contract_obj"));
        notePayableInfo.setAutoAccept(note.getString("auto_accept"));
        notePayableInfo.setAutoReceive(note.getString("auto_receive"));
        // Date-only properties go through DTFactoryUtil.parseDate instead, matching the LocalDate
        // fields that transNotePayable wrote at midnight UTC+8.
        time = note.getString("booking_date");
        if (!isEmpty(time)) {
            notePayableInfo.setBookingDate(DTFactoryUtil.parseDate(time));
        }
        time = note.getString("due_date");
        if (!isEmpty(time)) {
            notePayableInfo.setDueDate(DTFactoryUtil.parseDate(time));
        }
        time = note.getString("issue_date");
        if (!isEmpty(time)) {
            notePayableInfo.setIssueDate(DTFactoryUtil.parseDate(time));
        }
        notePayableInfo.setNoteStatus(note.getString("note_status"));
        notePayableInfo.setOtherInfo(note.getString("other_info"));
        notePayableInfo.setOperationCode(note.getString("operation_code"));
        notePayableInfo.setOperationName(note.getString("operation_name"));
        notePayableInfo.setExplanation(note.getString("explanation"));
        notePayableInfo.setDrawerAccNo(note.getString("drawer_acc_no"));
        notePayableInfo.setDrawerAccName(note.getString("drawer_acc_name"));
        notePayableInfo.setDrawerBankCnaps(note.getString("drawer_bank_cnaps"));
        notePayableInfo.setDrawerBankName(note.getString("drawer_bank_name"));
        notePayableInfo.setDrawerBankAddress(note.getString("drawer_bank_address"));
        notePayableInfo.setDrawerAccCountry(note.getString("drawer_acc_country"));
        notePayableInfo.setDrawerAccProvince(note.getString("drawer_acc_province"));
        notePayableInfo.setDrawerAccCity(note.getString("drawer_acc_city"));
        notePayableInfo.setDrawerCreditRatings(note.getString("drawer_ratings"));
        notePayableInfo.setDrawerCreditRatingsAgency(note.getString("drawer_agency"));
        time = note.getString("drawer_due_date");
        if (!isEmpty(time)) {
            notePayableInfo.setDrawerCreditRatingsDueDate(DTFactoryUtil.parseDate(time));
        }
        notePayableInfo.setAcceptorAccNo(note.getString("acceptor_acc_no"));
        notePayableInfo.setAcceptorAccName(note.getString("acceptor_acc_name"));
        notePayableInfo.setAcceptorBankCnaps(note.getString("acceptor_bank_cnaps"));
        notePayableInfo.setAcceptorBankName(note.getString("acceptor_bank_name"));
        notePayableInfo.setAcceptorBankAddress(note.getString("acceptor_bank_address"));
        notePayableInfo.setAcceptorAccCountry(note.getString("acceptor_acc_country"));
        notePayableInfo.setAcceptorAccProvince(note.getString("acceptor_acc_province"));
        notePayableInfo.setAcceptorAccCity(note.getString("acceptor_acc_city"));
        notePayableInfo.setPayeeAccNo(note.getString("payee_acc_no"));
        notePayableInfo.setPayeeAccName(note.getString("payee_acc_name"));
        notePayableInfo.setPayeeBankName(note.getString("payee_bank_name"));
        notePayableInfo.setPayeeBankCnaps(note.getString("payee_bank_cnaps"));
        notePayableInfo.setPayeeBankAddress(note.getString("payee_bank_address"));
        notePayableInfo.setPayeeCountry(note.getString("payee_country"));
        notePayableInfo.setPayeeProvince(note.getString("payee_province"));
        notePayableInfo.setPayeeCity(note.getString("payee_city"));
        notePayableInfo.setStatusName(note.getString("status_name"));
        notePayableInfo.setStatusMsg(note.getString("status_msg"));
        notePayableInfo.setBankStatus(note.getString("bank_status"));
        notePayableInfo.setBankMsg(note.getString("bank_msg"));
        notePayableInfo.setErrorMsg(note.getString("error_msg"));
        // bak_status is read as an int, while bank_status and the other status fields around it
        // are read as strings.
        notePayableInfo.setBakStatus(note.getInt("bak_status"));
        notePayableInfo.setBakStatusName(note.getString("bak_status_name"));
        notePayableInfo.setBakStatusMsg(note.getString("bak_status_msg"));
        notePayableInfo.setBakBankStatus(note.getString("bak_bank_status"));
        notePayableInfo.setBakBankMsg(note.getString("bak_bank_msg"));
        notePayableInfo.setBakErrorMsg(note.getString("bak_error_msg"));
        time = note.getString("package_time");
        if (!isEmpty(time)) {
            notePayableInfo.setPackageTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setBankBatchSeqId(note.getString("bank_batch_seq_id"));
        notePayableInfo.setBankDetailSeqId(note.getString("bank_detail_seq_id"));
        notePayableInfo.setBankSerialNo(note.getString("bank_serial_no"));
        time = note.getString("last_submit_time");
        if (!isEmpty(time)) {
            notePayableInfo.setLastSubmitTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setLastSubmitRequestSeq(note.getString("last_submit_request_seq"));
        // submit_count and sync_count are read as ints, mirroring the counters written by
        // transNotePayable.
        notePayableInfo.setSubmitCount(note.getInt("submit_count"));
        time = note.getString("submit_success_time");
        if (!isEmpty(time)) {
            notePayableInfo.setSubmitSuccessTime(DTFactoryUtil.parseDateTime(time));
        }
        time = note.getString("last_sync_time");
        if (!isEmpty(time)) {
            notePayableInfo.setLastSyncTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setLastSyncRequestSeq(note.getString("last_sync_request_seq"));
        notePayableInfo.setSyncCount(note.getInt("sync_count"));
        time = note.getString("pay_finish_time");
        if (!isEmpty(time)) {
            notePayableInfo.setPayFinishTime(DTFactoryUtil.parseDateTime(time));
        }
        notePayableInfo.setToGiveUp(note.getString("to_give_up"));
        notePayableInfo.setObssid(note.getString("obssid"));
        notePayableInfo.setQueryType(note.getString("query_type"));
        notePayableInfo.setSequence(note.getString("sequence"));
        notePayableInfo.setReserved2(note.getString("reserved2"));
        notePayableInfo.setReserved3(note.getString("reserved3"));
        notePayableInfo.setReserved4(note.getString("reserved4"));
        notePayableInfo.setReserved1(note.getString("reserved1"));
        notePayableInfo.setRqstserialno(note.getString("rqstserialno"));
        notePayableInfo.setRspserialno(note.getString("rspserialno"));
        notePayableInfo.setIsNewECDS(note.getString("isnewecds"));
        notePayableInfo.setGrdBag(note.getString("grdbag"));
        notePayableInfo.setStartNo(note.getString("startno"));
        notePayableInfo.setEndNo(note.getString("endno"));
        notePayableInfo.setCirStatus(note.getString("cirstatus"));
        // bankrefkey and bankrefdate are both read as plain strings, with no date parsing.
        notePayableInfo.setBankRefKey(note.getString("bankrefkey"));
        notePayableInfo.setBankRefDate(note.getString("bankrefdate"));
        notePayableInfo.setSubRange(note.getString("subrange"));
        // totalsize is read as an int, and draftamount and batchtotalamount that follow are read
        // as BigDecimal.
        notePayableInfo.setTotalSize(note.getInt("totalsize"));
        notePayableInfo.setIsAcceptSameBank(note.getString("isacceptsamebank"));
        notePayableInfo.setIsPayeeSameBank(note.getString("ispayeesamebank"));
        notePayableInfo.setDraftAmount(note.getBigDecimal("draftamount"));
        notePayableInfo.setBatchTotalAmount(note.getBigDecimal("batchtotalamount"));
        notePayableInfo.setIsRefuse(note.getString("isrefuse"));
        notePayableInfo.setAcceptorOrg(note.getString("acceptor_org"));
        notePayableInfo.setPayeeOrg(note.getString("payee_org"));
        return notePayableInfo;
    }

    /**
     * Treats only null and zero-length strings as empty, so whitespace counts as content. Used for
     * the date strings in packNotePayable and to detect the unset SQL in getBatchUpdateCollector.
     */
    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 根据脏字段生成带版本号校验的UPDATE语句及参数
     */
    public BatchUpdateCollector getBatchUpdateCollector(SaveDataSet saveDataSet) {

        // Collects one SQL text plus one parameter array per save row, which is the shape that
        // DB.executeBatch takes.
        BatchUpdateCollector batchUpdateCollector = new BatchUpdateCollector();
        List<Object[]> parasList = new ArrayList<>();

        // Only the first table of the save data set is read, and next() throws when there are no
        // tables at all.
        Iterator<ISaveDataTable> dataTableIterator = saveDataSet.getTables().iterator();
        ISaveDataTable dataTable = dataTableIterator.next();
        ISaveMetaRow[] saveMetaRows = dataTable.getSaveRows();

        // Each save row becomes one parameter array. Only that row's dirty values take part, so
        // unchanged columns are left out of the SET clause.
        Iterator<ISaveMetaRow> saveMetaRowIterator = Arrays.stream(saveMetaRows).iterator();
        while (saveMetaRowIterator.hasNext()) {
            List<IColumnValuePair> dirtyValues = saveMetaRowIterator.next().getDirtyValues();
            List<Object> paras = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            // version and id stay 0 unless fversion or fid appears among the dirty values, and
            // those zeros then go into the WHERE clause.
            int version = 0;
            long id = 0;
            sql.append("UPDATE "); //$NON-NLS-1$
            sql.append(dataTable.getSchema().getName());
            sql.append(" SET "); //$NON-NLS-1$

            for (IColumnValuePair field : dirtyValues) {

                // Column names are lowered with Locale.ENGLISH so the fid and fversion checks do
                // not change under locales with special case rules.
                String columnName = field.getColumn().getName();
                if (Objects.equals(columnName.toLowerCase(Locale.ENGLISH), "fid")) {
                    // The key and version columns are held back for the WHERE clause instead of
                    // being set. The casts expect a Long id and an Integer version.
                    id = (Long) field.getValue();
                    continue;
                }
                if (Objects.equals(columnName.toLowerCase(Locale.ENGLISH), "fversion")) {
                    version = (Integer) field.getValue();
                    continue;
                }

                // Each remaining dirty column adds a "column=?," pair. The trailing comma is
                // absorbed by the version increment appended after the loop.
                sql.append(columnName).append("=?,"); //$NON-NLS-1$
                paras.add(field.getValue());

            }

            // The increment always closes the SET list, so the statement stays valid even when no
            // ordinary column is dirty. For dirty fid, fversion and fstatus it yields "UPDATE
            // table SET fstatus=?,fversion=fversion+1 WHERE fversion=? and Fid=?" with the
            // parameters [status, version, id].
            sql.append("fversion=fversion+1 ");
            sql.append("WHERE fversion=? and Fid=?"); //$NON-NLS-1$
            // Parameter order must follow the placeholders: SET values in dirty-value order, then
            // version, then id.
            paras.add(version);
            paras.add(id);
            parasList.add(paras.toArray());

            // Only the first row's SQL is kept, and every parameter array runs against that one
            // statement. All rows must therefore have the same dirty columns in the same order.
            if (isEmpty(batchUpdateCollector.getSql())) {
                batchUpdateCollector.setSql(sql.toString());
            }

        }
        // The collected arrays are stored once, after the loop, so the collector's parameter list
        // holds one entry per save row.
        batchUpdateCollector.setListParas(parasList);
        return batchUpdateCollector;
    }


    /**
     * 通过原始查询对象 dynamicObjects 更新数据库中的支付票据
     *
     * @param dynamicObjects
     * @param notePayableInfos
     */
    public void updateWithVersion(DynamicObject[] dynamicObjects, List<NotePayableInfo> notePayableInfos) {

        // The entity type, and with it the data manager and database route, is taken from the
        // first object. The array must be non-empty, and every object is treated as the same type.
        IDataEntityType dataEntityType = dynamicObjects[0].getDataEntityType();
        IDataManager dataManager = DataManagerUtils.getDataManager(dataEntityType);
        // All updates in this call share one required transaction scope, and the handle is closed
        // by try-with-resources after rollback has been marked.
        try (TXHandle h = TX.required()) {
            try {
                for (int i = 0; i < dynamicObjects.length; i++) {
                    // Each object gets its own single-row save data set, so each batch holds
                    // exactly one statement and result[0] is that row's update count.
                    SaveDataSet saveDataSet = (SaveDataSet) dataManager.getSaveDataSet(Collections.singletonList(dynamicObjects[i]).toArray(), true);
                    BatchUpdateCollector batchUpdateCollector = getBatchUpdateCollector(saveDataSet);
                    // The route comes from the entity type's DB route key, so the statement runs
                    // against the database that holds this entity.
                    int[] result = DB.executeBatch(DBRoute.of(dataManager.getDataEntityType().getDBRouteKey())
                            , batchUpdateCollector.getSql(), batchUpdateCollector.getListParas());

                    // Zero updated rows means no row matched both the expected version and the id,
                    // meaning the record changed since it was loaded. The exception thrown here is
                    // caught below, and the whole transaction is rolled back.
                    if (result[0] == 0) {
                        throw EBExceiptionUtil.serviceException(ResManager.loadKDString("当前付款记录更新失败，可能原因：与数据库中付款记录版本号不匹配。",
                                "NoteReceivableTransFormer_0", "ebg-note-common"));
                    }
                    // The paired info's version goes up by one only after its row was updated,
                    // mirroring fversion=fversion+1 in the SQL so a later save from the same info
                    // passes the check. notePayableInfos must be in the same order as
                    // dynamicObjects.
                    notePayableInfos.get(i).setVersion(notePayableInfos.get(i).getVersion() + 1);
                }

            } catch (Throwable ex) {
                // Any failure, including the version mismatch above, is logged and marks the
                // transaction for rollback before it is rethrown.
                log.error("数据库异常", ex);
                h.markRollback();
                // Service exceptions, such as the version mismatch, are rethrown with their own
                // message kept.
                if (ex instanceof EBServiceException) {
                    throw EBExceiptionUtil.serviceException(ex.getMessage(), ex);
                } else if (ex instanceof KDException) {
                    // KDException messages are logged once more. The code then falls through to
                    // the generic database error below.
                    log.error("数据库异常" + ex.getMessage());
                }
                // Everything other than a service exception ends here, wrapped as a service
                // exception with a generic database error message and the cause attached.
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("数据库异常", "NotePayableTransFormer_0", "ebg-note-common", new Object[0]), ex);
            }
        }

    }
}
