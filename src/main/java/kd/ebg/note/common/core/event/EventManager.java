/*
 * Facade that forwards listener registration and cancellation to an EventRegistry and event
 * publication to an EventConsume, both supplied through the constructor. getInstance looks up the
 * managed instance in the Spring context, so it works only once that context holds the bean.
 */
package kd.ebg.note.common.core.event;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.note.common.utils.SpringContextUtil;

@Component
public class EventManager {
    private EventRegistry eventRegistry;
    private EventConsume eventConsume;

    public EventManager(EventRegistry eventRegistry, EventConsume eventConsume) {
        this.eventRegistry = eventRegistry;
        this.eventConsume = eventConsume;
    }

    public static EventManager getInstance() {
        return SpringContextUtil.getBean(EventManager.class);
    }

    /**
     * The boolean is passed back unchanged from the registry.
     */
    public boolean onOnce(String key, EventAction action) {
        return eventRegistry.onOnce(key, action);
    }

    public boolean onAlways(String key, EventAction action) {
        return eventRegistry.onAlways(key, action);
    }

    public void cancel(String key) {
        eventRegistry.cancel(key);
    }

    public void emit(String key, String data) {
        eventConsume.emit(key, data);
    }

    public void emitAsync(String key, String data) {
        eventConsume.emitAsync(key, data);
    }
}
