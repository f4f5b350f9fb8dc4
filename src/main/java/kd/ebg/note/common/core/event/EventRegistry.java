/*
 * Registers actions against event keys through onOnce or onAlways, and cancels them by key.
 */
package kd.ebg.note.common.core.event;

public interface EventRegistry {
    /**
     * @return 如果登记成功,返回为真
     */
    boolean onOnce(String key, EventAction eventAction);

    boolean onAlways(String key, EventAction action);

    void cancel(String key);
}
