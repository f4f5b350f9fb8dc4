/*
 * Publishes a string payload under an event key through emit or emitAsync.
 */
package kd.ebg.note.common.core.event;

public interface EventConsume {
    void emit(String key, String data);
    void emitAsync(String key, String data);
}
