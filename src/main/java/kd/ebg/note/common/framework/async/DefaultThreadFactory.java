/*
 * Names pool threads as prefix_name_counter, substituting ebservice or default when the prefix or
 * name is blank.
 */
package kd.ebg.note.common.framework.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kd.ebg.egf.common.utils.string.StrUtil;

public class DefaultThreadFactory implements ThreadFactory {

    private static final String PREFIX = "ebservice";
    private static final String NAME = "default";
    /**
     * Static, so numbering is shared by every factory: the first thread of a second pool may be
     * numbered 5, not 0.
     */
    private static AtomicInteger atomicAdder = new AtomicInteger(0);

    private String prefix;
    private String name;

    public DefaultThreadFactory(String prefix, String name) {
        this.prefix = StrUtil.isBlank(prefix) ? PREFIX : prefix;
        this.name = StrUtil.isBlank(name) ? NAME : name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName(prefix + "_" + name + "_" + atomicAdder.getAndIncrement());
        return t;
    }

}
