/*
 * States of AbstractLifeCycle: stop and running, with starting and stopping between them.
 */
package kd.ebg.note.common.core.life;

public enum LifeCycleState {
    stop, running, stopping, starting;

}
