/*
 * Reads and writes note receivable records through NoteReceivableInfoRepository. Lookups by batch
 * and bank batch sequence go straight to the repository. save stamps update times and writes a
 * list in its own new transaction, and compareAndStateState moves records from an expected
 * PaymentState to a new one through save. isBatchOwnMe compares owner IDs with the node ID
 * captured at construction. Two private static helpers build new records that carry only selected
 * fields of an existing one.
 */
package kd.ebg.note.common.framework.services;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.ebg.egf.common.annotation.Autowired;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.zookeeper.node.SingleNodeIDGetter;
import kd.ebg.note.common.entity.biz.status.PaymentState;
import kd.ebg.note.common.model.NoteReceivableInfo;
import kd.ebg.note.common.model.repository.NoteReceivableInfoRepository;
import kd.ebg.note.common.utils.SpringContextUtil;

@Service
public class NoteReceivableInfoService {

    /**
     * Taken from SingleNodeIDGetter once, in the constructor, and compared with each record's
     * ebgID in isBatchOwnMe.
     */
    private final String nodeId;
    EBGLogger log = EBGLogger.getInstance().getLogger(NoteReceivableInfoService.class);
    @Autowired
    private NoteReceivableInfoRepository noteReceivableInfoRepository;

    public NoteReceivableInfoService(SingleNodeIDGetter nodeIDGetter) {
        this.nodeId = nodeIDGetter.nodeID();
    }

    public static NoteReceivableInfoService getInstance() {
        return SpringContextUtil.getBean(NoteReceivableInfoService.class);
    }

    public List<NoteReceivableInfo> selectByBatchSeqID(String batchSeqID) {
        return noteReceivableInfoRepository.findByBatchSeqId(batchSeqID);
    }

    public boolean batchSeqIDExist(String batchSeqID) {
        return noteReceivableInfoRepository.countByBatchSeqId(batchSeqID) > 0;
    }

    public List<NoteReceivableInfo> save(List<NoteReceivableInfo> noteReceivableInfos) {
        // updateTime is set on every item before the new transaction opens, so the items are
        // changed in memory even if the write fails.
        noteReceivableInfos.forEach(receivableInfo -> receivableInfo.setUpdateTime(LocalDateTime.now()));
        TXHandle h = TX.requiresNew();
        try {
            return noteReceivableInfoRepository.save(noteReceivableInfos);
        } catch (Exception e) {
            log.error("付款记录写入出现异常" + e.getMessage());
            // The rollback mark comes before the wrapped exception, so the close in finally
            // discards the write.
            h.markRollback();
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("付款记录写入出现异常。", "NoteReceivableInfoService_0", "ebg-note-common", new Object[0]), e);
        } finally {
            try {
                h.close();
            } catch (Throwable e) {
                // A failure while closing is logged and wrapped; being thrown from finally, it
                // replaces any exception from the try or catch block.
                log.error("异常", new Object[]{e.getMessage()});
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("付款记录写入出现异常。", "NoteReceivableInfoService_0", "ebg-note-common", new Object[0]), e);
            }
        }
    }


    /**
     * True when every record for the bank batch sequence ID belongs to this node, and also when
     * there are no records at all.
     */
    public boolean isBatchOwnMe(String bankBatchSeqId) {
        List<NoteReceivableInfo> noteReceivableInfos = noteReceivableInfoRepository.findByBankBatchSeqId(bankBatchSeqId);
        for (NoteReceivableInfo info : noteReceivableInfos) {
            if (!Objects.equals(info.getEbgID(), nodeId)) {
                return false;
            }
        }
        return true;
    }

    public List<NoteReceivableInfo> selectBankBatchSeqId(String bankBatchSeqId) {
        return noteReceivableInfoRepository.findByBankBatchSeqId(bankBatchSeqId);
    }

    /**
     * Returns null at the first record whose status differs from expectedState, with nothing
     * saved, though earlier records were already changed in memory. If all match, it saves through
     * save and turns an Exception there into a warning and a null result.
     */
    public List<NoteReceivableInfo> compareAndStateState(List<NoteReceivableInfo> noteReceivableInfos, PaymentState expectedState, PaymentState state) {
        for (NoteReceivableInfo info : noteReceivableInfos) {
            if (info.getStatus() != expectedState.getId()) {
                log.info("付款 :{} 的状态:{} 与预期的状态: {}不一致",
                        info.getId(), info.getStatus(), expectedState.getId());
                return null;
            }
            info.setStatus(state.getId());
            info.setStatusMsg(state.getCnName());
            info.setStatusName(state.getEnName());
            info.setSubmitSuccessTime(LocalDateTime.now());
        }
        try {
            return save(noteReceivableInfos);
        } catch (Exception e) {
            String bankBatchSeqID = noteReceivableInfos.get(0).getBankBatchSeqId();
            log.warn("银行批次号为:{}", new Object[]{bankBatchSeqID});
            log.warn("尝试修改状态失败", new Object[]{e});
            return null;
        }
    }


    /**
     * Builds a new record with only the id, update metadata, status, backup status and the three
     * counters copied, so fields left unset are not carried over.
     */
    private static NoteReceivableInfo format4Update(NoteReceivableInfo noteReceivableInfo) {
        NoteReceivableInfo cloned = new NoteReceivableInfo();

        cloned.setId(noteReceivableInfo.getId());
        EBContext context = EBContext.getContext();
        // Without an EBContext, updateBatchSeq and updateOperation stay unset; updateTime is set
        // in either case.
        if (null != context) {
            cloned.setUpdateBatchSeq(context.getBankRequestSeq());
            cloned.setUpdateOperation(context.getSubBizName());
        }
        cloned.setUpdateTime(LocalDateTime.now());

        cloned.setStatus(noteReceivableInfo.getStatus());
        cloned.setBakStatus(noteReceivableInfo.getBakStatus());
        cloned.setSubmitCount(noteReceivableInfo.getSubmitCount());
        cloned.setSyncCount(noteReceivableInfo.getSyncCount());
        cloned.setTotalCount(noteReceivableInfo.getTotalCount());

        return cloned;
    }

    // 只有这些: 可以被更新
    private static NoteReceivableInfo setNoteReceivableState(NoteReceivableInfo noteReceivableInfo, PaymentState status) {
        // Only the id, the given status and the bank and reversed fields are carried over.
        // statusMsg and statusName are not set, unlike in compareAndStateState.
        NoteReceivableInfo cloned = new NoteReceivableInfo();
        cloned.setId(noteReceivableInfo.getId());
        cloned.setStatus(status.getId());
        cloned.setBankStatus(noteReceivableInfo.getBankStatus());
        cloned.setBankMsg(noteReceivableInfo.getBankMsg());
        cloned.setReversedBizField(noteReceivableInfo.getReversedBizField());
        cloned.setReversedSysField(noteReceivableInfo.getReversedSysField());
        cloned.setReversed1(noteReceivableInfo.getReversed1());
        cloned.setReversed2(noteReceivableInfo.getReversed2());
        cloned.setReversed3(noteReceivableInfo.getReversed3());
        cloned.setReversed4(noteReceivableInfo.getReversed4());
        return cloned;
    }

    public List<NoteReceivableInfo> selectByBatchSeqIDAndDetailSeqID(String batchSeqID, String detailSeqID) {
        return noteReceivableInfoRepository.findByBatchSeqIDAndDetailSeqID(batchSeqID, detailSeqID);
    }

}
