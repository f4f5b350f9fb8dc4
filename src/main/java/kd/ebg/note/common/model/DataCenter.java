/*
 * Immutable holder of a data center's version string, fixed at construction; null is accepted.
 */
package kd.ebg.note.common.model;

/**
 * 数据中心
 */
public class DataCenter {

    private final String version;

    public DataCenter(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
