package kd.ebg.egf.common.zookeeper.node;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 替身：EBG 框架的本节点 id：取 System 属性 ebg.node.id，默认为主机名。
 */
public class SingleNodeIDGetter {
    public String nodeID() {
        try {
            return System.getProperty("ebg.node.id", InetAddress.getLocalHost().getHostName());
        } catch (UnknownHostException e) {
            return System.getProperty("ebg.node.id", "localhost");
        }
    }
}
