/*
 * Reads and writes note payable records through NotePayableInfoRepository for this node. Lookups
 * by batch, bill number and bank batch sequence go straight to the repository. save stamps update
 * times and writes a list inside its own new transaction, while compareAndStateState and
 * update4SubmitFail change statuses before persisting. isBatchOwnMe compares each record's owner
 * ID with the node ID captured once in the constructor. update4SubmitFail saves fresh copies and
 * then hands them to update, so each failed record is written twice.
 */
package kd.ebg.note.common.framework.services;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.ebg.egf.common.annotation.Autowired;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.file.FieldUtils;
import kd.ebg.egf.common.zookeeper.node.SingleNodeIDGetter;
import kd.ebg.note.common.entity.biz.status.PaymentState;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.model.repository.NotePayableInfoRepository;
import kd.ebg.note.common.utils.SpringContextUtil;

@Service
public class NotePayableInfoService {

    EBGLogger log = EBGLogger.getInstance().getLogger(NotePayableInfoService.class);

    /**
     * Read once at construction; isBatchOwnMe compares it with each record's ebgID.
     */
    private final String nodeId;
    @Autowired
    private NotePayableInfoRepository notePayableInfoRepository;

    public NotePayableInfoService(SingleNodeIDGetter nodeIDGetter) {
        this.nodeId = nodeIDGetter.nodeID();
    }

    public static NotePayableInfoService getInstance() {
        return SpringContextUtil.getBean(NotePayableInfoService.class);
    }

    public List<NotePayableInfo> selectByBatchSeqID(String batchSeqID) {
        return notePayableInfoRepository.findByBatchSeqId(batchSeqID);
    }

    public List<NotePayableInfo> selectByBillno(String billno) {
        return notePayableInfoRepository.selectByBillno(billno);
    }

    /**
     * True only if the repository counts at least one record for the batch sequence ID.
     */
    public boolean batchSeqIDExist(String batchSeqID) {
        return notePayableInfoRepository.countByBatchSeqId(batchSeqID) > 0;
    }

    /**
     * Each item's updateTime is set to the current time before the transaction opens, so the items
     * are changed in memory even if the write later fails.
     */
    public List<NotePayableInfo> save(List<NotePayableInfo> notePayableInfos) {
        notePayableInfos.forEach(paymentInfo -> paymentInfo.setUpdateTime(LocalDateTime.now()));
        // TX.requiresNew gives this write its own transaction, separate from any transaction the
        // caller holds.
        TXHandle h = TX.requiresNew();
        try {
            return notePayableInfoRepository.save(notePayableInfos);
        } catch (Exception e) {
            log.error("付款记录写入出现异常" + e.getMessage());
            // The handle is marked for rollback before the wrapped service exception is thrown, so
            // the close in finally ends the transaction without keeping the write.
            h.markRollback();
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("付款记录写入出现异常。", "NotePayableInfoService_0", "ebg-note-common", new Object[0]), e);
        } finally {
            try {
                // If close itself throws, that wrapped exception replaces any exception already
                // thrown from the try or catch block.
                h.close();
            } catch (Throwable e) {
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("付款记录写入出现异常。", "NotePayableInfoService_0", "ebg-note-common", new Object[0]), e);
            }
        }
    }


    /**
     * Returns true only when every record with this bank batch sequence ID has an ebgID equal to
     * this node's ID. An empty result also gives true, because the loop never runs.
     */
    public boolean isBatchOwnMe(String bankBatchSeqId) {
        List<NotePayableInfo> notePayableInfos = notePayableInfoRepository.findByBankBatchSeqId(bankBatchSeqId);
        for (NotePayableInfo info : notePayableInfos) {
            if (!Objects.equals(info.getEbgID(), nodeId)) {
                return false;
            }
        }
        return true;
    }

    public List<NotePayableInfo> selectBankBatchSeqId(String bankBatchSeqId) {
        return notePayableInfoRepository.findByBankBatchSeqId(bankBatchSeqId);
    }

    /**
     * Checks and changes statuses in one pass. On the first record whose status differs from
     * expectedState it returns null and saves nothing, but the records before it have already been
     * changed in memory. If all records match, the list is saved, and a save failure is logged and
     * also returns null.
     */
    public List<NotePayableInfo> compareAndStateState(List<NotePayableInfo> notePayableInfos, PaymentState expectedState, PaymentState state) {
        for (NotePayableInfo info : notePayableInfos) {
            if (info.getStatus() != expectedState.getId()) {
                log.info("付款 :{} 的状态:{} 与预期的状态: {}不一致",
                        info.getId(), info.getStatus(), expectedState.getId());
                return null;
            }
            info.setStatus(state.getId());
            info.setStatusMsg(state.getCnName());
            info.setStatusName(state.getEnName());
            // submitSuccessTime is stamped on every changed record, whatever the target state is.
            info.setSubmitSuccessTime(LocalDateTime.now());
        }
        try {
            return save(notePayableInfos);
        } catch (Throwable e) {
            String bankBatchSeqID = notePayableInfos.get(0).getBankBatchSeqId();
            log.error("银行批次号为:{}", new Object[]{bankBatchSeqID});
            log.error("尝试修改状态失败" + e.getMessage(), e);
            return null;
        }
    }


    /**
     * Saves each record separately in ascending id order, whatever order the caller used. Only the
     * references are copied into the sorted array, so the caller's array keeps its order but the
     * same objects are saved. Returns the number of records, which equals the input length.
     */
    public int update(NotePayableInfo[] toUpdate) {
        NotePayableInfo[] toUpdateCopyOrderById = new NotePayableInfo[toUpdate.length];
        System.arraycopy(toUpdate, 0, toUpdateCopyOrderById, 0, toUpdate.length);
        Arrays.sort(toUpdateCopyOrderById, Comparator.comparing(o -> o.getId()));
        for (int i = 0; i < toUpdateCopyOrderById.length; i++) {
            toUpdateCopyOrderById[i].setStatusMsg(toUpdateCopyOrderById[i].getStatusMsg());
            toUpdateCopyOrderById[i].setBankStatus(toUpdateCopyOrderById[i].getBankStatus());
            toUpdateCopyOrderById[i].setBankMsg(toUpdateCopyOrderById[i].getBankMsg());
            toUpdateCopyOrderById[i].setErrorMsg(toUpdateCopyOrderById[i].getErrorMsg());

            toUpdateCopyOrderById[i].setBakStatusMsg(toUpdateCopyOrderById[i].getBakStatusMsg());
            toUpdateCopyOrderById[i].setBakBankStatus(toUpdateCopyOrderById[i].getBakBankStatus());
            toUpdateCopyOrderById[i].setBakBankMsg(toUpdateCopyOrderById[i].getBakBankMsg());
            toUpdateCopyOrderById[i].setBakErrorMsg(toUpdateCopyOrderById[i].getBakErrorMsg());
            notePayableInfoRepository.save(toUpdateCopyOrderById[i]);
        }
        return toUpdateCopyOrderById.length;
    }

    /**
     * Each input record is copied into a new object and marked FAIL, with the exception message as
     * its error message. The copy is saved, and the saved results then go through update, which
     * saves them again in id order.
     */
    public int update4SubmitFail(NotePayableInfo[] input, Exception t) {
        NotePayableInfo[] cloned = new NotePayableInfo[input.length];

        for (int i = 0; i < input.length; i++) {
            NotePayableInfo info = new NotePayableInfo();
            FieldUtils.fieldsCopy(input[i], info);
            // Each copy gets its own freshly generated update batch sequence, so records failed
            // together do not share one.
            info.setUpdateBatchSeq(Sequence.gen16Sequence());
            info.setStatus(PaymentState.FAIL.getId());
            // Here both statusName and statusMsg take the Chinese name, while compareAndStateState
            // puts the English name in statusName.
            info.setStatusName(PaymentState.FAIL.getCnName());
            info.setStatusMsg(PaymentState.FAIL.getCnName());
            info.setErrorMsg(t.getMessage());
            cloned[i] = notePayableInfoRepository.save(info);
        }
        return update(cloned);
    }


    public List<NotePayableInfo> selectByBatchSeqIDAndDetailSeqID(String batchSeqID, String detailSeqID) {
        return notePayableInfoRepository.findByBatchSeqIDAndDetailSeqID(batchSeqID, detailSeqID);
    }

}
