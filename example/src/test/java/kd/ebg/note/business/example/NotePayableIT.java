/*
 * Drives the payable note record service against stored entities. Records saved through it are
 * read back by each finder, and re-saves raise the version. A save containing a stale version
 * fails as a whole. A state change applies only when every record is in the expected state. Submit
 * failures are written back to the record, and batch existence and node ownership are checked.
 * record builds inputs and stored re-reads one record, so each assertion sees what is actually
 * stored.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.zookeeper.node.SingleNodeIDGetter;
import kd.ebg.note.common.entity.biz.status.PaymentState;
import kd.ebg.note.common.framework.services.NotePayableInfoService;
import kd.ebg.note.common.model.NotePayableInfo;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 应付票据记录经苍穹替身保存、读取与带版本号更新。
 */
class NotePayableIT {
    // 实体中没有的字段，以及保存时被改写的更新时间
    static final Set<String> NOT_STORED = Set.of("endorseCount", "acpFlg", "acpFer", "balTyp", "balEac", "bankBatchCount",
            "reversed1", "reversed2", "reversed3", "reversed4", "reversedBizField", "reversedSysField", "updateTime");

    private NotePayableInfoService service;

    @BeforeEach
    void boot() {
        ExampleHost.boot();
        service = NotePayableInfoService.getInstance();
    }

    /**
     * Every field except NOT_STORED is filled first, then the finder keys are set from batch and
     * detail. For example, record("P1","1") gives bank batch bank-P1 and bill bill-P1-1, with
     * status INITIAL.
     */
    static NotePayableInfo record(String batch, String detail) throws IllegalAccessException {
        NotePayableInfo info = Records.filled(new NotePayableInfo(), NOT_STORED);
        info.setBatchSeqId(batch);
        info.setDetailSeqId(detail);
        info.setBankBatchSeqId("bank-" + batch);
        info.setBillNo("bill-" + batch + "-" + detail);
        info.setSubBizType("remit_register");
        info.setStatus(PaymentState.INITIAL.getId());
        return info;
    }

    private NotePayableInfo stored(String batch, String detail) {
        return service.selectByBatchSeqIDAndDetailSeqID(batch, detail).get(0);
    }

    /**
     * The saved record receives an ID. Each of the four finders returns just that record, with
     * matching fields outside NOT_STORED. Update time matches once cut to whole seconds. Re-saving
     * a re-read copy updates in place, so the version goes to 2 and the batch still holds one
     * record.
     */
    @Test
    void recordsRoundTripThroughEveryFinderAndTheVersionGoesUp() throws Exception {
        NotePayableInfo saved = record("P1", "1");
        service.save(Lists.newArrayList(saved));
        assertNotNull(saved.getId());
        for (List<NotePayableInfo> found : List.of(service.selectByBatchSeqID("P1"), service.selectBankBatchSeqId("bank-P1"),
                service.selectByBatchSeqIDAndDetailSeqID("P1", "1"), service.selectByBillno("bill-P1-1"))) {
            assertEquals(1, found.size());
            Records.assertSameFields(saved, found.get(0), NOT_STORED);
            assertEquals(saved.getUpdateTime().withNano(0), found.get(0).getUpdateTime());
        }

        NotePayableInfo reread = stored("P1", "1");
        reread.setOtherInfo("changed");
        service.save(Lists.newArrayList(reread));
        assertEquals(2, stored("P1", "1").getVersion());
        assertEquals("changed", stored("P1", "1").getOtherInfo());
        assertEquals(1, service.selectByBatchSeqID("P1").size());
    }

    /**
     * Trace: stale holds both records at version 1. Saving newer moves P2-2 to version 2, so the
     * stale save fails. P2-1 keeps its old info and version 1 even though its own version was
     * current, which shows the whole save was rolled back.
     */
    @Test
    void aStaleVersionIsRefusedAndTheWholeSaveRolledBack() throws Exception {
        service.save(Lists.newArrayList(record("P2", "1"), record("P2", "2")));
        String original = stored("P2", "1").getOtherInfo();
        List<NotePayableInfo> stale = Lists.newArrayList(stored("P2", "1"), stored("P2", "2"));
        NotePayableInfo newer = stored("P2", "2");
        newer.setOtherInfo("newer");
        service.save(Lists.newArrayList(newer));

        stale.get(0).setOtherInfo("lost");
        stale.get(1).setOtherInfo("stale");
        assertThrows(EBServiceException.class, () -> service.save(stale));
        assertEquals(original, stored("P2", "1").getOtherInfo());
        assertEquals(1, stored("P2", "1").getVersion());
        assertEquals("newer", stored("P2", "2").getOtherInfo());
        assertEquals(2, stored("P2", "2").getVersion());
    }

    /**
     * P3-1 is INITIAL and P3-2 is SUBMITED, with status IDs 0 and 10 as asserted. Because one
     * record is not INITIAL, compareAndStateState returns null and changes nothing. After P3-2 is
     * reset to INITIAL it returns non-null, and both records become SUBMITTING with a message and
     * a submit success time.
     */
    @Test
    void theStateChangesOnlyWhenEveryRecordIsInTheExpectedState() throws Exception {
        NotePayableInfo submitted = record("P3", "2");
        submitted.setStatus(PaymentState.SUBMITED.getId());
        service.save(Lists.newArrayList(record("P3", "1"), submitted));
        assertNull(service.compareAndStateState(service.selectByBatchSeqID("P3"), PaymentState.INITIAL, PaymentState.SUBMITTING));
        assertEquals(List.of(0, 10), service.selectByBatchSeqID("P3").stream().map(NotePayableInfo::getStatus).collect(Collectors.toList()));

        NotePayableInfo second = stored("P3", "2");
        second.setStatus(PaymentState.INITIAL.getId());
        service.save(Lists.newArrayList(second));
        assertNotNull(service.compareAndStateState(service.selectByBatchSeqID("P3"), PaymentState.INITIAL, PaymentState.SUBMITTING));
        for (NotePayableInfo info : service.selectByBatchSeqID("P3")) {
            assertEquals(PaymentState.SUBMITTING.getId(), info.getStatus());
            assertEquals("提交中", info.getStatusMsg());
            assertNotNull(info.getSubmitSuccessTime());
        }
    }

    /**
     * update4SubmitFail returns 1 for the one record. It marks the record FAIL, takes the error
     * message from the exception's message, and sets an update batch sequence of 16 characters.
     */
    @Test
    void aSubmitFailureMarksTheRecordsFailedWithTheMessage() throws Exception {
        service.save(Lists.newArrayList(record("P4", "1")));
        assertEquals(1, service.update4SubmitFail(new NotePayableInfo[]{stored("P4", "1")}, new IllegalStateException("前置机无响应")));
        NotePayableInfo failed = stored("P4", "1");
        assertEquals(PaymentState.FAIL.getId(), failed.getStatus());
        assertEquals("交易失败", failed.getStatusName());
        assertEquals("前置机无响应", failed.getErrorMsg());
        assertEquals(16, failed.getUpdateBatchSeq().length());
    }

    /**
     * batchSeqIDExist goes from false to true once P5 is saved. isBatchOwnMe looks the batch up by
     * bank batch ID. It is true while the only record carries this node's ID, and false once a
     * record with another node's ID joins the batch.
     */
    @Test
    void batchesExistByCountAndBelongToThisNodeByEbgID() throws Exception {
        String nodeID = SpringContextUtil.getBean(SingleNodeIDGetter.class).nodeID();
        assertFalse(service.batchSeqIDExist("P5"));
        NotePayableInfo mine = record("P5", "1");
        mine.setEbgID(nodeID);
        service.save(Lists.newArrayList(mine));
        assertTrue(service.batchSeqIDExist("P5"));
        assertTrue(service.isBatchOwnMe("bank-P5"));

        NotePayableInfo other = record("P5", "2");
        other.setEbgID("another-node");
        service.save(Lists.newArrayList(other));
        assertFalse(service.isBatchOwnMe("bank-P5"));
    }
}
