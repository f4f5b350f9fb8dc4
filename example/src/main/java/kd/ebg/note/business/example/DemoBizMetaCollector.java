/*
 * Registers one atomic business, the IDemoNoteSign interface, under biz name "note_sign", sub name
 * "sign" and a description, and marks the declaration as a business type.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.note.common.framework.frame.AtomicBizMeta;
import kd.ebg.note.common.framework.frame.AtomicBizMetaCollector;
import kd.ebg.note.common.framework.frame.AtomicMetaType;

/**
 * 示例（票据业务模块）：声明票据签收原子业务。
 */
public class DemoBizMetaCollector implements AtomicBizMetaCollector {
    @Override
    public List<AtomicBizMeta> getAtomicBizMeta() {
        // The implementations' biz codes, note_sign_AC01 and note_sign_AC02, begin with this biz
        // name.
        return Lists.newArrayList(AtomicBizMeta.builder()
                .bizInterface(IDemoNoteSign.class)
                .bizName("note_sign")
                .subBizName("sign")
                .bizDesc("票据签收")
                .build());
    }

    @Override
    public AtomicMetaType type() {
        return AtomicMetaType.BIZ;
    }
}
