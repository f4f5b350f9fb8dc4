/*
 * Tests AbstractLifeCycle state changes through a subclass whose startting and stopping hooks can
 * be told to throw. start moves the state from stop to running and stop moves it back. Calling
 * either in the wrong state throws IllegalArgumentException. A hook that throws does not escape
 * the call and leaves the state where it was.
 */
package kd.ebg.note.common.core.life;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * 生命周期状态。
 */
class AbstractLifeCycleTest {

    /**
     * The two flags choose whether each hook fails. They can be flipped between calls on the same
     * instance.
     */
    static class Service extends AbstractLifeCycle {
        boolean failStart;
        boolean failStop;

        @Override
        public void startting() {
            if (failStart) {
                throw new IllegalStateException("start failed");
            }
        }

        @Override
        public void stopping() {
            if (failStop) {
                throw new IllegalStateException("stop failed");
            }
        }
    }

    @Test
    void stateMovesBetweenStopAndRunningAndWrongStateCallsAreRefused() {
        Service service = new Service();
        // A new service is in the stop state, so stop is refused and start is allowed.
        assertThrows(IllegalArgumentException.class, service::stop);
        service.start();
        assertEquals(LifeCycleState.running, service.getState());
        assertThrows(IllegalArgumentException.class, service::start);
        service.failStop = true;
        // The stop hook throws, yet stop returns normally and the state stays running.
        service.stop();
        assertEquals(LifeCycleState.running, service.getState());
        service.failStop = false;
        service.stop();
        assertEquals(LifeCycleState.stop, service.getState());

        service.failStart = true;
        // A failing start hook likewise leaves the state at stop.
        service.start();
        assertEquals(LifeCycleState.stop, service.getState());
    }
}
