/*
 * Round trip for receivable note records. A record with every field filled except NOT_STORED is
 * saved, and batchSeqIDExist for its batch turns from false to true. The record is then found by
 * batch ID, bank batch ID, and batch plus detail ID, each time with the same fields. Re-saving a
 * re-read copy updates it in place at version 2.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import kd.ebg.note.common.framework.services.NoteReceivableInfoService;
import kd.ebg.note.common.model.NoteReceivableInfo;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 应收票据记录经苍穹替身保存、读取与带版本号更新。
 */
class NoteReceivableIT {
    // 实体中没有的字段、由利率算出的字段，以及保存时被改写的更新时间
    static final Set<String> NOT_STORED = Set.of("disCountRatePer", "increaseRatePer", "autoAccept", "autoReceive", "registerNmae",
            "registerAcno", "registerBankName", "bankBatchCount", "isAcceptSameBank",
            "reversed1", "reversed2", "reversed3", "reversed4", "reversedBizField", "reversedSysField", "updateTime");

    @Test
    void recordsRoundTripThroughEveryFinderAndTheVersionGoesUp() throws Exception {
        ExampleHost.boot();
        NoteReceivableInfoService service = NoteReceivableInfoService.getInstance();
        // Keys are set after filling so each finder has a known value: batch R1, detail 1, bank
        // batch bank-R1.
        NoteReceivableInfo saved = Records.filled(new NoteReceivableInfo(), NOT_STORED);
        saved.setBatchSeqId("R1");
        saved.setDetailSeqId("1");
        saved.setBankBatchSeqId("bank-R1");
        assertFalse(service.batchSeqIDExist("R1"));
        service.save(Lists.newArrayList(saved));
        assertTrue(service.batchSeqIDExist("R1"));
        for (List<NoteReceivableInfo> found : List.of(service.selectByBatchSeqID("R1"), service.selectBankBatchSeqId("bank-R1"),
                service.selectByBatchSeqIDAndDetailSeqID("R1", "1"))) {
            assertEquals(1, found.size());
            Records.assertSameFields(saved, found.get(0), NOT_STORED);
            // The stored update time equals the saved one cut to whole seconds.
            assertEquals(saved.getUpdateTime().withNano(0), found.get(0).getUpdateTime());
        }

        NoteReceivableInfo reread = service.selectByBatchSeqID("R1").get(0);
        reread.setOtherInfo("changed");
        service.save(Lists.newArrayList(reread));
        NoteReceivableInfo again = service.selectByBatchSeqID("R1").get(0);
        // The version rises from 1 to 2 on the second save of the same record, and the changed
        // info is read back.
        assertEquals(2, again.getVersion());
        assertEquals("changed", again.getOtherInfo());
    }
}
