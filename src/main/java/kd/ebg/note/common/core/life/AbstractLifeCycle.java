/*
 * Base lifecycle that keeps a volatile state and wraps the subclass hooks startting and stopping
 * with state checks. start is allowed only from stop, and stop only from running, and each passes
 * through a transitional state while its hook runs. A hook that throws is logged and the state
 * rolls back, so the caller sees no exception.
 */
package kd.ebg.note.common.core.life;

import com.google.common.base.Preconditions;

import kd.bos.dataentity.resource.ResManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLifeCycle implements LifeCycle {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractLifeCycle.class);
    /**
     * Volatile so getState called from other threads sees each transition; it begins at stop.
     */
    private volatile LifeCycleState state = LifeCycleState.stop;

    public LifeCycleState getState() {
        return this.state;
    }

    public void start() {
        // checkArgument throws IllegalArgumentException when the state is not stop, for example on
        // a second start while running.
        Preconditions.checkArgument(this.state == LifeCycleState.stop, ResManager.loadKDString("不为停止状态不能启动。", "AbstractLifeCycle_0", "ebg-note-common"));
        this.state = LifeCycleState.starting;

        try {
            this.startting();
            this.state = LifeCycleState.running;
        } catch (Exception ex) {
            LOGGER.error(ResManager.loadKDString("启动过程中发生异常。", "AbstractLifeCycle_1", "ebg-note-common"), ex);
            this.state = LifeCycleState.stop;
        }

    }

    public abstract void startting();

    public abstract void stopping();

    public void stop() {
        Preconditions.checkArgument(this.state == LifeCycleState.running, ResManager.loadKDString("不为运行状态不能停止。", "AbstractLifeCycle_2", "ebg-note-common"));
        this.state = LifeCycleState.stopping;

        try {
            this.stopping();
            this.state = LifeCycleState.stop;
        } catch (Exception ex) {
            LOGGER.error(ResManager.loadKDString("停止过程中发生异常。", "AbstractLifeCycle_3", "ebg-note-common"), ex);
            this.state = LifeCycleState.running;
        }

    }
}
