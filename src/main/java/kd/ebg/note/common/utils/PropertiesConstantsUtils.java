/*
 * Looks up text by key from note_i18n.properties on the classpath, loading the file once into the
 * single instance on the first getValue call and serving later lookups from memory.
 */
package kd.ebg.note.common.utils;

import com.google.common.io.Resources;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;

import kd.ebg.egf.common.log.EBGLogger;

public class PropertiesConstantsUtils {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(PropertiesConstantsUtils.class);
    private static final PropertiesConstantsUtils instance=new PropertiesConstantsUtils();
    private Properties props;
    public static PropertiesConstantsUtils getInstance() {
        return instance;
    }
    public Properties getProps() {
        return props;
    }
    public void setProps(Properties props) {
        this.props=props;
    }
    public static String getValue(String key) {
        synchronized (PropertiesConstantsUtils.class) {
            try {
                PropertiesConstantsUtils instance = PropertiesConstantsUtils.getInstance();
                // Props are set before loading, so after a failed load the empty Properties stays
                // in place, no reload is attempted, and every key yields the empty string.
                if (instance.getProps() == null) {
                    instance.setProps(new Properties());
                    URL url = Resources.getResource("note_i18n.properties");
                    try (InputStream in = url.openStream()) {
                        // Read as UTF-8 so non-ASCII values load correctly.
                        instance.getProps().load(new InputStreamReader(in, "utf-8"));
                    }
                }
            } catch (Exception e) {
                logger.error("load note_i18n.properties exception :" + e.getMessage(), e);
            }
        }
        // A missing key returns an empty string rather than null.
        return PropertiesConstantsUtils.instance.getProps().getProperty(key, "");
    }
}
