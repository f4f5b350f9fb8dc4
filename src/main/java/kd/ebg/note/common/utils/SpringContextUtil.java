/*
 * Static lookup over BeanFactory's container; lookups by framework-prefixed class also create and
 * cache the instance on demand, returning null if that creation throws a service exception.
 */
package kd.ebg.note.common.utils;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBServiceException;

@Component
public class SpringContextUtil {
    public static <T> T getBean(String beanName) {
        return BeanFactory.getBean(beanName);
    }
    public static <T> T getBean(Class<T> requiredType) {
        T t = BeanFactory.getBean(requiredType);
        if (t == null && requiredType.getName().startsWith(BeanFactory.PREFIX_EGF)) {
            try {
                t = BeanFactory.initBean(requiredType);
            } catch (EBServiceException e) {
                return null;
            }
        }
        return t;
    }

}
