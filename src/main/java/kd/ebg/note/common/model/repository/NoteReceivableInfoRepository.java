/*
 * Stores and reads note receivable records in the "note_receivable" entity, converting between
 * platform DynamicObject rows and NoteReceivableInfo through the NoteReceivableTransFormer
 * singleton. The find methods load matching rows with the fixed property list and pack each one
 * into a NoteReceivableInfo. Both save overloads sort records into inserts and updates by checking
 * whether their id already exists. New records go through insertAll, which writes the generated
 * ids back into the passed objects. Existing records go through updateAll, which hands them to the
 * transformer's version-aware update.
 */
package kd.ebg.note.common.model.repository;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.ebg.note.common.model.transform.NoteReceivableTransFormer;

@Component
public class NoteReceivableInfoRepository {

    EBGLogger log = EBGLogger.getInstance().getLogger(NoteReceivableInfoRepository.class);

    private final String RECEIVABLE_ENTITY = "note_receivable";
    /**
     * load fetches only the properties named here, so a new entity field must be added to this
     * list before the find methods can read it back.
     */
    private final String SELECT_ALL_PROPERTIES = "status,id,ebg_id,version,custom_id,bank_version_id,bank_login_id,biz_type,sub_biz_type," +
            "impl_class_name,query_impl_class_name,package_key,total_count,total_amount,batch_seq_id,detail_seq_id," +
            "detail_biz_no,insert_batch_seq,insert_time,request_seq,request_time,update_time,update_batch_seq," +
            "update_operation,bill_no,rate_type,discount_rate,discount_amount,loan_amount,other_info,operation_code," +
            "operation_name,amount,currency,draft_type,transfer_flag,keep_flag,contract_no,booking_date,due_date," +
            "issue_date,note_status,explanation,drawer_acc_no,drawer_acc_name,drawer_bank_cnaps,drawer_bank_name,drawer_bank_address," +
            "drawer_acc_countrys,drawer_acc_province,drawer_acc_city,drawer_ratings,drawer_agency,drawer_due_date," +
            "acceptor_acc_no,acceptor_acc_name,acceptor_bank_cnaps,acceptor_bank_name,acceptor_bank_address,acceptor_acc_country," +
            "acceptor_acc_province,acceptor_acc_city,payee_acc_no,payee_acc_name,payee_bank_name,payee_bank_cnaps,payee_bank_address," +
            "payee_country,payee_province,payee_city,bank_ref_key,bank_ref_date,pay_agency,redemption_s_date,redemption_e_date," +
            "dis_red_rate,increase_rate,add_day,status_name,status_msg,bank_status,bank_msg,error_msg,bak_status,bak_status_name,bak_status_msg," +
            "bak_bank_status,bak_bank_msg,bak_error_msg,package_time,bank_batch_seq_id,bank_detail_seq_id,bank_serial_no," +
            "last_submit_time,last_submit_request_seq,submit_count,submit_success_time,last_sync_time,last_sync_request_seq," +
            "sync_count,pay_finish_time,to_give_up,impa_type,obssid,query_type,sequence,reserved1,reserved2," +
            "reserved3,reserved4,discount_type,discount_accno,discount_accname,rqstserialno,rspserialno,isnewecds," +
            "grdbag,startno,endno,cirstatus,interest,subrange,totalsize,ispayeesamebank,draftamount,batchtotalamount," +
            "settleway,cleartype,isrefuse,invc_type,invc_amt,invc_no,invc_code,invc_date,invc_chk_no,orgstartno,orgendno";

    /**
     * Returns every record of the batch in the order load yields them, or an empty list when none
     * match.
     */
    public List<NoteReceivableInfo> findByBatchSeqId(String batchSeqId) {
        QFilter filter = QFilter.of("batch_seq_id = ?", batchSeqId);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(RECEIVABLE_ENTITY,
                SELECT_ALL_PROPERTIES, filter.toArray());
        List<NoteReceivableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NoteReceivableTransFormer.getInstance().packNoteReceivable(dynamicObject));
        }
        return paymentInfos;
    }

    /**
     * Counts matching rows through a DataSet that selects only the id column, so no full records
     * are built.
     */
    public long countByBatchSeqId(String batchSeqId) {
        QFilter filter = QFilter.of("batch_seq_id = ?", batchSeqId);
        DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(),
                RECEIVABLE_ENTITY, "id",
                filter.toArray(), "");
        return ds.count("id", false);
    }

    /**
     * Same as findByBatchSeqId, but filters on the bank-side batch id instead.
     */
    public List<NoteReceivableInfo> findByBankBatchSeqId(String bankBatchSeqId) {
        QFilter filter = QFilter.of("bank_batch_seq_id = ?", bankBatchSeqId);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(RECEIVABLE_ENTITY,
                SELECT_ALL_PROPERTIES, filter.toArray());
        List<NoteReceivableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NoteReceivableTransFormer.getInstance().packNoteReceivable(dynamicObject));
        }
        return paymentInfos;
    }

    public void findById(String id) {
    }

    /**
     * Each record costs one existence query on its id before any write. All inserts run before all
     * updates. The same list is returned, and its newly inserted entries now carry their generated
     * ids.
     */
    public List<NoteReceivableInfo> save(List<NoteReceivableInfo> noteReceivableInfos) {

        List<NoteReceivableInfo> insertList = new ArrayList<>();
        List<NoteReceivableInfo> updateList = new ArrayList<>();
        for (NoteReceivableInfo info : noteReceivableInfos
        ) {
            Long id = info.getId();
            // A record whose id is already stored is updated; any other record is treated as new.
            if (QueryServiceHelper.exists(RECEIVABLE_ENTITY, id)) {
                updateList.add(info);
                continue;
            }
            insertList.add(info);
        }

        this.insertAll(insertList);
        this.updateAll(updateList);
        return noteReceivableInfos;
    }

    /**
     * An empty list does nothing. Otherwise all records are saved in one call, and any failure is
     * logged and rethrown wrapped by EBExceiptionUtil.serviceException.
     */
    public void insertAll(List<NoteReceivableInfo> infos) {
        if (infos.size() > 0) {
            List<DynamicObject> dynamicObjectList = new ArrayList<>(infos.size());
            for (NoteReceivableInfo paymentInfo : infos) {
                dynamicObjectList.add(NoteReceivableTransFormer.getInstance().transNoteReceivable(paymentInfo));
            }
            DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[infos.size()]);
            log.info("待插入应付票据记录：{}条", infos.size());
            try {
                // The returned objects are matched to infos by index, which assumes save returns
                // them in input order. For example, objs[2] supplies the id of infos.get(2).
                Object[] objs = SaveServiceHelper.save(dynamicObjects);
                for (int i = 0; i < objs.length; i++) {
                    DynamicObject dynamicObject = (DynamicObject) objs[i];
                    infos.get(i).setId(dynamicObject.getLong("id"));
                }
                log.info("付款记录插入完成");
            } catch (Exception e) {
                log.error("付款记录插入失败");
                throw EBExceiptionUtil.serviceException(e);
            }
        }
    }

    /**
     * Builds a fresh entity object for each record and fills it from the info. The objects are
     * then passed, in list order, together with the original infos to updateWithVersion. An empty
     * list does nothing, and any exception is logged and rethrown wrapped.
     */
    public void updateAll(List<NoteReceivableInfo> paymentInfos) {
        if (paymentInfos.size() > 0) {
            try {
                List<DynamicObject> dynamicObjectList = new ArrayList<>(paymentInfos.size());
                for (NoteReceivableInfo paymentInfo : paymentInfos) {
                    DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(RECEIVABLE_ENTITY);
                    dynamicObjectList.add(NoteReceivableTransFormer.getInstance().transNoteReceivable(dynamicObject, paymentInfo));
                }
                DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[paymentInfos.size()]);
                log.info("待更新付款记录：{}条", paymentInfos.size());
                NoteReceivableTransFormer.getInstance().updateWithVersion(dynamicObjects, paymentInfos);
                log.info("付款记录更新完成");
            } catch (Exception e) {
                log.error("付款记录更新失败" + e.getStackTrace());
                throw EBExceiptionUtil.serviceException(e);
            }
        }
    }

    /**
     * Single-record form of save. It reuses insertAll and updateAll with one-element lists, so
     * logging and error wrapping match the batch path, and one of the two calls always gets an
     * empty list and returns at once.
     */
    public NoteReceivableInfo save(NoteReceivableInfo noteReceivableInfo) {
        Long id = noteReceivableInfo.getId();
        List<NoteReceivableInfo> insertList = new ArrayList<>();
        List<NoteReceivableInfo> updateList = new ArrayList<>();
        if (QueryServiceHelper.exists(RECEIVABLE_ENTITY, id)) {
            updateList.add(noteReceivableInfo);
        } else {
            insertList.add(noteReceivableInfo);
        }
        this.insertAll(insertList);
        this.updateAll(updateList);
        return noteReceivableInfo;
    }

    /**
     * Both the batch id and the detail id must match, so this narrows findByBatchSeqId to one
     * detail line.
     */
    public List<NoteReceivableInfo> findByBatchSeqIDAndDetailSeqID(String batchSeqID, String detailSeqID) {
        QFilter filter = QFilter.of("batch_seq_id = ? and detail_seq_id = ?", batchSeqID, detailSeqID);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(RECEIVABLE_ENTITY,
                SELECT_ALL_PROPERTIES, filter.toArray());
        List<NoteReceivableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NoteReceivableTransFormer.getInstance().packNoteReceivable(dynamicObject));
        }
        return paymentInfos;
    }
}
