/*
 * Keeps registrations in one concurrent map shared by registering and emitting threads.
 * Registering never replaces a taken key. emit runs the action on the caller's thread, while
 * emitAsync hands it to another.
 */
package kd.ebg.note.common.core.event;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内的事件登记与触发：每个 key 一个动作；一次性动作执行后即被移除。
 */
public class InProcessEventCenter implements EventRegistry, EventConsume {

    private final Map<String, Registration> registrations = new ConcurrentHashMap<>();

    @Override
    public boolean onOnce(String key, EventAction eventAction) {
        // Returns false and leaves the existing action in place when the key is already
        // registered, one-time or permanent alike.
        return registrations.putIfAbsent(key, new Registration(eventAction, true)) == null;
    }

    @Override
    public boolean onAlways(String key, EventAction action) {
        return registrations.putIfAbsent(key, new Registration(action, false)) == null;
    }

    @Override
    public void cancel(String key) {
        // Removing an absent key does nothing.
        registrations.remove(key);
    }

    @Override
    public void emit(String key, String data) {
        Registration registration = registrations.get(key);
        //一次性动作只允许被取走一次
        if (registration != null && (!registration.once || registrations.remove(key, registration))) {
            registration.action.action(data);
        }
    }

    @Override
    public void emitAsync(String key, String data) {
        // runAsync uses the common fork-join pool; an exception from the action ends up in the
        // returned future, which is not kept, so the caller never sees it.
        CompletableFuture.runAsync(() -> emit(key, data));
    }

    private static class Registration {
        private final EventAction action;
        private final boolean once;

        Registration(EventAction action, boolean once) {
            this.action = action;
            this.once = once;
        }
    }
}
