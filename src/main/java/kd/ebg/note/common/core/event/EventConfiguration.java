/*
 * Hands out the single InProcessEventCenter held in a field as both the EventRegistry and
 * EventConsume beans, so actions registered through one are fired by emits through the other.
 */
package kd.ebg.note.common.core.event;

import kd.ebg.egf.common.annotation.Bean;

import org.springframework.context.annotation.Configuration;

/**
 * 向容器提供事件登记与触发的实现，二者为同一个实例
 */
@Configuration
public class EventConfiguration {

    private final InProcessEventCenter eventCenter = new InProcessEventCenter();

    @Bean
    public EventRegistry eventRegistry() {
        return eventCenter;
    }

    @Bean
    public EventConsume eventConsume() {
        return eventCenter;
    }
}
