/*
 * Callback run for an event, receiving the event's string payload.
 */
package kd.ebg.note.common.core.event;

@FunctionalInterface
public interface EventAction {
    void action(String data);
}
