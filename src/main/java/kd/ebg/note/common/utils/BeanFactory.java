/*
 * Acts as a small reflection-based object container for the note module. init scans fixed packages
 * for classes marked Component, Service and Configuration and records them by class name in
 * classCache, running each @Bean method at once to register its result. It then builds every
 * cached class that has no instance yet through construct. construct resolves constructor
 * parameters from the container, from property values or from interface implementations, then
 * hands the object to Autowired for field injection and PostConstruct calls. All instances live in
 * the static container map keyed by fully qualified class name, which getBean and initBean read
 * from.
 */
package kd.ebg.note.common.utils;

import com.google.common.collect.Maps;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.PostConstruct;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.util.ReflectionUtils;
import kd.ebg.egf.common.annotation.Autowired;
import kd.ebg.egf.common.annotation.Bean;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.file.PropertiesUtils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

public class BeanFactory {

    /**
     * Class-name prefix for framework types; construct and Autowired create such types through
     * initBean even when they are not in classCache, and SpringContextUtil uses it to decide on
     * creating on demand.
     */
    static final String PREFIX_EGF = "kd.ebg.egf";
    /**
     * Root package that ReflectUtil uses as its default scan package and for
     * interface-implementation lookups.
     */
    public static final String prefixScan = "kd.ebg.note";
    EBGLogger logger = EBGLogger.getInstance().getLogger(BeanFactory.class);
    /**
     * Store of every created object, keyed by fully qualified class name; once a name is here
     * construct returns that object instead of building a new one.
     */
    private static Map<String, Object> container = Maps.newHashMapWithExpectedSize(16);

    /**
     * Names of classes the factory may build; a constructor parameter or Autowired field is
     * resolved from the container only if its type name is in this map.
     */
    private static Map<String, Class> classCache = Maps.newHashMapWithExpectedSize(16);

    private static BeanFactory instance;

    /**
     * Creates the single factory under the class lock on first call; the maps it works on are
     * static either way.
     */
    public static synchronized BeanFactory getInstance() {
        if (instance == null) {
            instance = new BeanFactory();
        }
        return instance;
    }

    public void init() {
        logger.monitorInfo(ResManager.loadKDString("电票进行初始化。", "BeanFactory_0","ebg-note-common"));
        try {
            //先construct Component ，再construct Service
            Set<Class<?>> componentClassSet = ReflectUtil.getTypesAnnotatedWith(Component.class);
            initClassCache(componentClassSet);
            logger.monitorInfo(ResManager.loadKDString("电票进行初始化Component。", "BeanFactory_1","ebg-note-common"));
            Set<Class<?>> serviceClassSet = ReflectUtil.getTypesAnnotatedWith(Service.class);
            initClassCache(serviceClassSet);
            logger.monitorInfo(ResManager.loadKDString("电票进行初始化Service。", "BeanFactory_2","ebg-note-common"));
            Set<Class<?>> configClassSet = ReflectUtil.getTypesAnnotatedWith(Configuration.class);
            initClassCache(configClassSet);
            logger.monitorInfo(ResManager.loadKDString("电票进行初始化Configuration。", "BeanFactory_3","ebg-note-common"));
        } catch (Exception e) {
            // A failure in any scan step is logged here and the later scan steps are skipped; the
            // construction loop below still runs over whatever was cached.
            logger.monitorInfo(String.format(ResManager.loadKDString("银企云电票%s","BeanFactory_10","ebg-note-common"), e.getMessage()));
            logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
        } catch (Throwable t) {
            logger.monitorInfo(String.format(
                    ResManager.loadKDString("银企云电票初始化异常%s。","BeanFactory_11","ebg-note-common"), t.getMessage()));
        }
        // Entries already filled by @Bean methods or by recursive construct calls are skipped, so
        // each class is instantiated once.
        for (Map.Entry<String, Class> entry : classCache.entrySet()) {
            try {
                String clazzName = entry.getKey();
                // The Quartz scheduler factory type is excluded by name from construction here.
                if (clazzName.equalsIgnoreCase("org.springframework.scheduling.quartz.SchedulerFactoryBean") ||
                        container.containsKey(clazzName)) {
                    continue;
                }
                // construct has usually stored the same object already through Autowired, so this
                // put does not change the entry. A failure for one class is logged and the loop
                // moves on to the next.
                container.put(clazzName, construct(entry.getValue()));
            } catch (Exception e) {
                logger.monitorInfo(String.format(
                        ResManager.loadKDString("初始化异常：%s。","BeanFactory_12","ebg-note-common"), e.getMessage()));
                logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
            } catch (Throwable t) {
                logger.monitorInfo(String.format(ResManager.loadKDString("银企云电票初始化异常2%s。","BeanFactory_13","ebg-note-common"), t.getMessage()));
            }
        }
    }

    private void initClassCache(Set<Class<?>> classSet) {
        for (Class c : classSet) {
            classCache.put(c.getName(), c);
            Method[] methods = c.getDeclaredMethods();
            for (Method method : methods) {
                if (method.isAnnotationPresent(Bean.class)) {
                    Parameter[] parameters = method.getParameters();
                    Object[] objs = new Object[parameters.length];
                    for (int i = 0; i < parameters.length; i++) {

                        if (parameters[i].isAnnotationPresent(Value.class)) {
                            Value valueAnnotation = parameters[i].getAnnotation(Value.class);
                            String value = valueAnnotation.value();
                            // A missing property throws NullPointerException here, outside the try
                            // below, so it leaves this method and reaches init's handler.
                            @SuppressWarnings("all")
                            Object propertiedValue = Objects.requireNonNull(PropertiesUtils.getValue(value, parameters[i].getType()));
                            objs[i] = propertiedValue;
                        }
                    }
                    try {
                        //放入的是方法return的类型,要不然没法找到对象，也就没法实例方法。

                        Class clz = method.getReturnType();

                        // Cached before the call so construct treats the type as injectable; a
                        // method declared to return an interface is registered under that
                        // interface's name, whatever implementation it returns.
                        classCache.put(clz.getName(), clz);
                        // construct(c) returns the container instance when one exists, so several
                        // @Bean methods on one class share the same receiver.
                        Object implBean = method.invoke(construct(c), objs);
                        container.put(clz.getName(), implBean);
                    } catch (Exception e) {
                        logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
                        // Rethrown, which stops registering the remaining classes of this set.
                        throw new EBServiceException(e);
                    } catch (Throwable t) {
                        logger.monitorInfo(String.format(ResManager.loadKDString("银企云电票初始化异常3%s。","BeanFactory_14","ebg-note-common"), t.getMessage()));
                        logger.monitorInfo(EBExceiptionUtil.stackTraceString(t.getStackTrace()));
                    }
                }
            }
        }
    }

    /**
     * Returns the cached instance if present; otherwise tries public constructors in the order
     * reflection reports them and keeps the first that yields an object. Each parameter is
     * resolved in turn: framework types via initBean, registered types via recursive construct,
     * Value parameters from properties, and List parameters with new instances of every concrete
     * implementation of the element interface. Any failure is logged and rethrown as a service
     * exception; if no constructor works, null is returned.
     */
    public Object construct(Class clazz) {

        //有些类被Autoware过，但是没有被construct过
        if (container.containsKey(clazz.getName())) {
            return container.get(clazz.getName());
        }

        Object bean = null;
        try {

            Constructor<?>[] constructors = clazz.getConstructors();
            for (Constructor constructor : constructors) {
                //只用第一个能构造出实例的构造器
                if (bean != null) {
                    break;
                }
                Parameter[] parameters = constructor.getParameters();
                //获取有参构造的类型。
                Class<?>[] classTypes = constructor.getParameterTypes();
                if (classTypes.length == 0) {
                    if (!Modifier.isAbstract(clazz.getModifiers())) {
                        bean = clazz.newInstance();
                        // Field injection and PostConstruct run before the bean is returned, and
                        // Autowired also stores it in the container when its class is registered.
                        Autowired(bean);
                    }
                } else {
                    // One slot per parameter; a slot that no branch below fills is passed as null.
                    Object[] objs = new Object[parameters.length];
                    for (int i = 0; i < parameters.length; i++) {
                        //初始化egf的类
                        if (parameters[i].getType().getName().startsWith(PREFIX_EGF)) {
                            // Framework types are created with their no-argument constructor and
                            // shared through the container; a failure becomes a pre-check
                            // exception.
                            try {
                                objs[i] = initBean(parameters[i].getType());
                            } catch (Throwable t) {
                                throw EBExceiptionUtil.preCheckException(t);
                            }
                        }

                        // Still checked after the framework branch, but since initBean keyed the
                        // object by the same class name, a registered framework type gets that
                        // same instance.
                        if (classCache.containsKey(parameters[i].getType().getName())) {
                            // Dependencies are built and cached on first use, so two beans needing
                            // the same type receive one shared instance.
                            if (!container.containsKey(parameters[i].getType().getName())) {
                                container.put(parameters[i].getType().getName(), construct(parameters[i].getType()));
                            }
                            objs[i] = container.get(parameters[i].getType().getName());
                        }
                        else if (parameters[i].isAnnotationPresent(Value.class)) {

                            Value valueAnnotation = parameters[i].getAnnotation(Value.class);
                            String value = valueAnnotation.value();
                            // A missing property fails here with NullPointerException, which the
                            // outer handler turns into a service exception.
                            @SuppressWarnings("all")
                            //这里有可能是int类型。也有可能是String类型。
                            Object propertiedValue = Objects.requireNonNull(PropertiesUtils.getValue(value, parameters[i].getType()));
                            objs[i] = propertiedValue;
                        } else if (List.class.isAssignableFrom(parameters[i].getType())) {
                            // Needs the parameter declared with a concrete type argument, such as
                            // a List of some interface; for a non-interface element class
                            // getSubTypesOf gives an empty set and the list stays empty.
                            Parameter param = parameters[i];
                            //得到List<T>中的类型
                            ParameterizedType pt = (ParameterizedType) param.getParameterizedType();
                            Class clz = (Class) pt.getActualTypeArguments()[0];

                            List<Object> clzList = new ArrayList<>(16);
                            Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(clz);
                            if (clzImplSet != null) {
                                for (Class c : clzImplSet) {
                                    if (!Modifier.isAbstract(c.getModifiers())) {
                                        // Each implementation is created with its no-argument
                                        // constructor, not taken from the container and not
                                        // autowired.
                                        clzList.add(c.newInstance());
                                    }
                                }
                            }
                            objs[i] = clzList;
                        }
                    }
                    bean = constructor.newInstance(objs);
                    Autowired(bean);
                }
            }
        } catch (Exception e) {
            logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
            throw EBExceiptionUtil.serviceException(e);
        } catch (Throwable t) {
            logger.monitorInfo(String.format(ResManager.loadKDString("银企云电票初始化异常4%s。","BeanFactory_15","ebg-note-common"), t.getMessage()));
            throw EBExceiptionUtil.serviceException(t);
        }
        return bean;

    }

    /**
     * Injects only fields declared directly on the bean's class. Autowired List fields get new
     * instances of every concrete implementation, framework-prefixed fields get initBean
     * instances, registered types get the container instance (constructed on demand), and Value
     * fields get property values. Then every declared PostConstruct method runs, and finally the
     * bean is stored if its class is registered and not yet present.
     */
    public void Autowired(Object bean) {
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields) {

            if (field.isAnnotationPresent(Autowired.class)) {
                ReflectionUtils.makeAccessible(field);
                Class<?> fieldClazz = field.getType();
                //初始化List<T>类型
                if (List.class.isAssignableFrom(fieldClazz)) {
                    ParameterizedType pt = (ParameterizedType) field.getGenericType();
                    Class clz = (Class) pt.getActualTypeArguments()[0];
                    List<Object> clzList = new ArrayList<>(16);
                    Set<Class<?>> clzImplSet = ReflectUtil.getSubTypesOf(clz);
                    try {
                        if (clzImplSet != null) {
                            for (Class c : clzImplSet) {
                                if (!Modifier.isAbstract(c.getModifiers())) {
                                    // A failure creating any implementation is logged and leaves
                                    // the field unset, since the set call is skipped.
                                    clzList.add(c.newInstance());
                                }
                            }
                        }
                        field.set(bean, clzList);
                    } catch (Exception e) {
                        logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
                    }
                } else {
                    String clazzName = fieldClazz.getName();
                    //初始化egf的类
                    if (clazzName.contains(PREFIX_EGF)) {
                        try {
                            field.set(bean, initBean(fieldClazz));
                        } catch (Throwable t) {
                            throw EBExceiptionUtil.preCheckException(t);
                        }
                    }
                    // An Autowired field whose type is neither framework-prefixed nor registered
                    // is left untouched.
                    if (classCache.containsKey(clazzName)) {
                        if (!container.containsKey(clazzName)) {
                            container.put(clazzName, construct(fieldClazz));
                        }
                        try {
                            field.set(bean, container.get(clazzName));
                        } catch (Exception e) {
                            logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
                        }
                    }
                }

            } else if (field.isAnnotationPresent(Value.class)) {
                Value valueAnnotation = field.getAnnotation(Value.class);
                String value = valueAnnotation.value();
                // A missing property throws here and is not caught in this method, unlike the set
                // failure below.
                @SuppressWarnings("all")
                Object propertiedValue = Objects.requireNonNull(PropertiesUtils.getValue(value, field.getType()));
                ReflectionUtils.makeAccessible(field);
                try {
                    field.set(bean, propertiedValue);
                } catch (IllegalAccessException e) {
                    logger.monitorInfo(EBExceiptionUtil.stackTraceString(e.getStackTrace()));
                }
            }
        }
        //注入完成后执行 @PostConstruct 方法
        for (Method method : bean.getClass().getDeclaredMethods()) {
            // Runs after all fields are set so the method sees its dependencies; any exception it
            // throws aborts the bean as a service exception.
            if (method.isAnnotationPresent(PostConstruct.class)) {
                try {
                    method.setAccessible(true);
                    method.invoke(bean);
                } catch (Exception e) {
                    throw EBExceiptionUtil.serviceException(e);
                }
            }
        }

        // Storing here makes a bean built by construct visible in the container before construct
        // returns.
        if (classCache.containsKey(bean.getClass().getName()) && !container.containsKey(bean.getClass().getName())) {
            container.put(bean.getClass().getName(), bean);
        }
    }

    /**
     * 初始化
     *
     * @param requiredType
     * @param <T>
     * @return
     */
    public static synchronized <T> T initBean(Class<T> requiredType) {
        // Synchronized so two threads never create two instances of one type; the class needs an
        // accessible no-argument constructor or a service exception is thrown.
        if (!container.containsKey(requiredType.getName())) {
            try {
                //有可能获取不到
                T t = requiredType.newInstance();
                container.put(requiredType.getName(), t);
                return t;
            } catch (Exception e) {
                throw EBExceiptionUtil.serviceException(e);
            }
        }
        return (T) container.get(requiredType.getName());
    }

    public static <T> T getBean(Class<T> requiredType) {
        // Plain lookup that never creates anything, so it returns null for types not yet built,
        // including every type before init.
        if (container.containsKey(requiredType.getName())) {
            return (T) container.get(requiredType.getName());
        }
        return null;
    }

    public static <T> T getBean(String beanName) {
        // The key is the fully qualified class name, the same key getBean(Class) uses.
        if (container.containsKey(beanName)) {
            return (T) container.get(beanName);
        }
        return null;
    }

}
