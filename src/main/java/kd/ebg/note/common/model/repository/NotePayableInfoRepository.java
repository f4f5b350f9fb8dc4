/*
 * Reads and writes note payable records in the "note_payable" entity through the platform's ORM
 * service helpers, converting between stored DynamicObject rows and NotePayableInfo models with
 * NotePayableTransFormer. Each query method builds a QFilter, loads the properties listed in
 * SELECT_ALL_PROPERTIES, and packs each row into a model in the order the rows are loaded. The
 * save overloads sort records by whether their id already exists: new records go to insertAll,
 * which saves them and copies the generated ids back onto the models, and existing records go to
 * updateAll, which hands them to the transformer's updateWithVersion. If the save call or any step
 * of the update throws, the error is logged and rethrown as a service exception.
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
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.model.transform.NotePayableTransFormer;

@Component
public class NotePayableInfoRepository {

    EBGLogger log = EBGLogger.getInstance().getLogger(NotePayableInfoRepository.class);

    private final String PAYABLE_ENTITY = "note_payable";
    /**
     * Comma-separated property list passed to every load call below; only the properties named
     * here are fetched, so a new entity field must be added here before the query methods can read
     * it.
     */
    private final String SELECT_ALL_PROPERTIES = "status,id,ebg_id,version,custom_id,bank_version_id,bank_login_id,biz_type,sub_biz_type," +
            "impl_class_name,query_impl_class_name,package_key,total_count,total_amount,batch_seq_id,detail_seq_id,detail_biz_no," +
            "insert_batch_seq,insert_time,request_seq,request_time,update_time,update_batch_seq,update_operation," +
            "bill_no,amount,currency,draft_type,transfer_flag,keep_flag,contract_no,invoice_no,contract_obj,auto_accept,auto_receive," +
            "booking_date,due_date,issue_date,note_status,other_info,operation_code,operation_name,explanation," +
            "drawer_acc_no,drawer_acc_name,drawer_bank_cnaps,drawer_bank_name,drawer_bank_address,drawer_acc_country," +
            "drawer_acc_province,drawer_acc_city,drawer_ratings,drawer_agency,drawer_due_date," +
            "acceptor_acc_no,acceptor_acc_name,acceptor_bank_cnaps,acceptor_bank_name,acceptor_bank_address," +
            "acceptor_acc_country,acceptor_acc_province,acceptor_acc_city," +
            "payee_acc_no,payee_acc_name,payee_bank_name,payee_bank_cnaps,payee_bank_address,payee_country,payee_province,payee_city," +
            "status_name,status_msg,bank_status,bank_msg,error_msg," +
            "bak_status,bak_status_name,bak_status_msg,bak_bank_status,bak_bank_msg,bak_error_msg," +
            "package_time,bank_batch_seq_id,bank_detail_seq_id,bank_serial_no,last_submit_time,last_submit_request_seq," +
            "submit_count,submit_success_time,last_sync_time,last_sync_request_seq,sync_count,pay_finish_time,to_give_up,obssid,query_type," +
            "sequence,reserved2,reserved3,reserved4,reserved1,rqstserialno,rspserialno,isnewecds,grdbag,startno,endno," +
            "cirstatus,bankrefdate,bankrefkey,subrange,totalsize,isacceptsamebank,ispayeesamebank ,draftamount,batchtotalamount,isrefuse,acceptor_org,payee_org";

    /**
     * 通过批次号查询
     */
    public List<NotePayableInfo> findByBatchSeqId(String batchSeqId) {
        // Exact match on the business batch number; a batch with no records yields an empty list,
        // not null.
        QFilter filter = QFilter.of("batch_seq_id = ?", batchSeqId);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(
                PAYABLE_ENTITY,
                SELECT_ALL_PROPERTIES,
                filter.toArray());

        // Pre-sized to the row count; the loop keeps the load order of the rows.
        List<NotePayableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NotePayableTransFormer.getInstance().packNotePayable(dynamicObject));
        }
        return paymentInfos;
    }

    /**
     * 统计一批有多少个指令
     */
    public long countByBatchSeqId(String batchSeqId) {
        QFilter filter = QFilter.of("batch_seq_id = ?", batchSeqId);
        // Selects only the id column with an empty order-by string, since only the row count is
        // needed.
        DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(),
                PAYABLE_ENTITY,
                "id",
                filter.toArray(),
                "");
        // The count of id values in the data set is the number of instructions in the batch.
        return ds.count("id", false);
    }

    /**
     * 通过银行返回的批次号查询
     */
    public List<NotePayableInfo> findByBankBatchSeqId(String bankBatchSeqId) {
        QFilter filter = QFilter.of("bank_batch_seq_id = ?", bankBatchSeqId);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(
                PAYABLE_ENTITY,
                SELECT_ALL_PROPERTIES,
                filter.toArray());

        List<NotePayableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NotePayableTransFormer.getInstance().packNotePayable(dynamicObject));
        }
        return paymentInfos;
    }

    /**
     * 通过票号查询出票登记记录
     */
    public List<NotePayableInfo> selectByBillno(String billno) {
        // Restricted to the remit_register sub business type, so other operations recorded under
        // the same bill number are not returned.
        QFilter filter = QFilter.of("bill_no = ? and sub_biz_type = ?", billno, "remit_register");
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(
                PAYABLE_ENTITY,
                SELECT_ALL_PROPERTIES,
                filter.toArray());

        List<NotePayableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NotePayableTransFormer.getInstance().packNotePayable(dynamicObject));
        }
        return paymentInfos;
    }

    public void findById(String id) {
    }

    /**
     * Runs one existence check per record before writing. For example, with three records of which
     * two ids already exist, two go to updateList and one to insertList. The same list instance is
     * returned, and records that were inserted now carry their generated ids.
     */
    public List<NotePayableInfo> save(List<NotePayableInfo> notePayableInfos) {
        List<NotePayableInfo> insertList = new ArrayList<>();
        List<NotePayableInfo> updateList = new ArrayList<>();
        for (NotePayableInfo info : notePayableInfos) {
            Long id = info.getId();
            // Existence is decided only by the model's id, so a record whose id is not yet stored
            // is inserted even if similar data exists.
            if (QueryServiceHelper.exists(PAYABLE_ENTITY, id)) {
                updateList.add(info);
            } else {
                insertList.add(info);
            }
        }
        // Inserts run before updates; each helper does nothing when its list is empty.
        insertAll(insertList);
        updateAll(updateList);

        return notePayableInfos;
    }

    public void insertAll(List<NotePayableInfo> infos) {
        // Skips the save call entirely when there is nothing to insert.
        if (infos.size() > 0) {
            List<DynamicObject> dynamicObjectList = new ArrayList<>(infos.size());
            for (NotePayableInfo paymentInfo : infos) {
                dynamicObjectList.add(NotePayableTransFormer.getInstance().transNotePayable(paymentInfo));
            }
            DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[infos.size()]);

            log.info("待插入应付票据记录：{}条", infos.size());
            try {
                // The returned objects are matched to the input models by position, so index i of
                // the result is taken as the saved form of infos.get(i).
                Object[] objs = SaveServiceHelper.save(dynamicObjects);
                for (int i = 0; i < objs.length; i++) {
                    DynamicObject dynamicObject = (DynamicObject) objs[i];
                    // Writing the generated id back lets callers use the same model objects for
                    // later updates or lookups.
                    infos.get(i).setId(dynamicObject.getLong("id"));
                }
                log.info("付款记录插入完成");
            } catch (Exception e) {
                log.error("付款记录插入失败");
                // The original cause is wrapped and rethrown so callers see a service exception
                // instead of a raw platform error.
                throw EBExceiptionUtil.serviceException(e);
            }
        }
    }

    public void updateAll(List<NotePayableInfo> paymentInfos) {
        if (paymentInfos.size() > 0) {
            // Conversion happens inside the try block here, so a failure while building the
            // objects is also logged and wrapped.
            try {
                List<DynamicObject> dynamicObjectList = new ArrayList<>(paymentInfos.size());
                for (NotePayableInfo paymentInfo : paymentInfos) {
                    // A blank entity object is created for each record and given to the
                    // transformer together with the model; the transformer's result is what gets
                    // updated.
                    DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(PAYABLE_ENTITY);

                    dynamicObjectList.add(NotePayableTransFormer.getInstance().transNotePayable(dynamicObject, paymentInfo));
                }
                DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[paymentInfos.size()]);
                log.info("待更新付款记录：{}条", paymentInfos.size());
                // The object array and the model list are in the same order, which lets the
                // transformer pair each object with its model during the versioned update.
                NotePayableTransFormer.getInstance().updateWithVersion(dynamicObjects, paymentInfos);
                log.info("付款记录更新完成");
            } catch (Exception e) {
                log.error("付款记录更新失败：", e);
                throw EBExceiptionUtil.serviceException(e);
            }

        }
    }

    /**
     * Single-record form of save: the same exists check decides between insert and update, and the
     * passed model is returned, with its new id set if it was inserted.
     */
    public NotePayableInfo save(NotePayableInfo notePayableInfo) {

        Long id = notePayableInfo.getId();
        List<NotePayableInfo> insertList = new ArrayList<>();
        List<NotePayableInfo> updateList = new ArrayList<>();
        if (QueryServiceHelper.exists(PAYABLE_ENTITY, id)) {
            updateList.add(notePayableInfo);
        } else {
            insertList.add(notePayableInfo);
        }

        insertAll(insertList);
        updateAll(updateList);

        return notePayableInfo;
    }

    /**
     * 根据业务批次号和明细号查询
     */
    public List<NotePayableInfo> findByBatchSeqIDAndDetailSeqID(String batchSeqID, String detailSeqID) {
        // Both the business batch number and the detail number must match, so usually at most one
        // instruction is expected, though a list is returned.
        QFilter filter = QFilter.of("batch_seq_id = ? and detail_seq_id = ?", batchSeqID, detailSeqID);
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(
                PAYABLE_ENTITY,
                SELECT_ALL_PROPERTIES,
                filter.toArray());

        List<NotePayableInfo> paymentInfos = new ArrayList<>(dynamicObjects.length);
        for (DynamicObject dynamicObject : dynamicObjects) {
            paymentInfos.add(NotePayableTransFormer.getInstance().packNotePayable(dynamicObject));
        }
        return paymentInfos;
    }
}
