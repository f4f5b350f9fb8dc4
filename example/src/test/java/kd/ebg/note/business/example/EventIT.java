/*
 * Checks EventManager handlers on their own. onOnce fires for the first emit only. Registering
 * onAlways under a name that already has a handler returns false, and that handler is never
 * called. onAlways fires on every emit. cancel removes a handler. emitAsync runs the handler on a
 * thread other than the caller's.
 */
package kd.ebg.note.business.example;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kd.ebg.note.common.core.event.EventManager;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 事件的一次性、持续、取消与异步触发。
 */
class EventIT {

    @Test
    void onceAlwaysCancelAndAsyncEmits() throws Exception {
        ExampleHost.boot();
        EventManager events = EventManager.getInstance();
        List<String> received = new CopyOnWriteArrayList<>();

        assertTrue(events.onOnce("once", data -> received.add("once:" + data)));
        assertFalse(events.onAlways("once", data -> received.add("other:" + data)));
        assertTrue(events.onAlways("always", data -> received.add("always:" + data)));
        assertTrue(events.onAlways("cancelled", data -> received.add("cancelled:" + data)));
        events.cancel("cancelled");
        for (String data : new String[]{"1", "2"}) {
            events.emit("once", data);
            events.emit("always", data);
            events.emit("cancelled", data);
        }
        // Trace of the two rounds: "once" fires only on round one, "always" on both, and
        // "cancelled" and the refused "other" never fire.
        assertEquals(List.of("once:1", "always:1", "always:2"), received);

        CompletableFuture<String> thread = new CompletableFuture<>();
        events.onOnce("async", data -> thread.complete(Thread.currentThread().getName() + ":" + data));
        events.emitAsync("async", "3");
        String result = thread.get(10, TimeUnit.SECONDS);
        // The thread name must differ while the data still arrives, which shows the handler ran
        // off the calling thread.
        assertNotEquals(Thread.currentThread().getName() + ":3", result);
        assertTrue(result.endsWith(":3"));
    }
}
