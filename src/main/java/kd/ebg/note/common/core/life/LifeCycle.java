/*
 * Contract for components that can be started and stopped.
 */
package kd.ebg.note.common.core.life;

public interface LifeCycle {
    void start();

    void stop();
}
