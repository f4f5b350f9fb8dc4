/*
 * Mutable record of one registered service instance. It holds identifiers, cluster and application
 * names, an IP address with web and monitor ports, a start time, a validity flag, a node path, a
 * host name and an instance type. Accessors store and return values unchanged, with no validation.
 */
package kd.ebg.note.common.model;

import java.time.LocalDateTime;

/**
 * 服务实例注册信息
 */
public class InstanceReg {

    /**
     * Separate from instanceId; the class does not relate the two.
     */
    private String id;
    private String clusterName;
    private String appName;
    private String configAppName;
    private String instanceId;
    private String ip;
    /**
     * Both ports are plain ints defaulting to 0, with no range check.
     */
    private int webPort;
    private int monitorPort;
    /**
     * LocalDateTime holds no zone or offset, so the zone the start time was taken in is not
     * recorded.
     */
    private LocalDateTime startTime;
    /**
     * False until setValid(true) is called.
     */
    private boolean valid;
    private String nodePath;
    private String hostName;
    //实例类型，如 ebg_aqap
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getConfigAppName() {
        return configAppName;
    }

    public void setConfigAppName(String configAppName) {
        this.configAppName = configAppName;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getWebPort() {
        return webPort;
    }

    public void setWebPort(int webPort) {
        this.webPort = webPort;
    }

    public int getMonitorPort() {
        return monitorPort;
    }

    public void setMonitorPort(int monitorPort) {
        this.monitorPort = monitorPort;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getNodePath() {
        return nodePath;
    }

    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
