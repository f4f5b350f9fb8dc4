/*
 * Tags a metadata collector as business-level or framework-internal.
 */
package kd.ebg.note.common.framework.frame;

public enum AtomicMetaType {
    /**原子业务*/
    BIZ,
    /**框架内的*/
    FRAMEWORK
}
