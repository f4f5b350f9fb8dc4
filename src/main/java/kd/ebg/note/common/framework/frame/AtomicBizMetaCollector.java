/*
 * Source of atomic business metadata, tagged with the kind it supplies.
 */
package kd.ebg.note.common.framework.frame;

import java.util.List;

public interface AtomicBizMetaCollector {
    List<AtomicBizMeta> getAtomicBizMeta();

    AtomicMetaType type();
}
