/*
 * Finds classes by scanning jar files on the context class loader for a package path, caching the
 * class list per package. Two queries run over these lists: classes carrying an annotation across
 * four fixed module packages, and concrete implementations of an interface under the note root
 * package. BeanFactory relies on both to find what to register and what to put into List
 * injections. Classes are loaded without being initialised, and only resources served from jar
 * URLs are scanned.
 */
package kd.ebg.note.common.utils;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

public class ReflectUtil {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(ReflectUtil.class);

    /**
     * Per-package scan result; the entry is put before scanning and removed again on an I/O error,
     * so a failed package is scanned again next time.
     */
    private static Map<String, List<Class>> classCache = new HashMap<>(16);

    private static String packageName = BeanFactory.prefixScan;
    /**
     * Packages searched for annotated types; a class found through more than one of them is kept
     * once by the set.
     */
    private static List<String> packageScans = Lists.newArrayList("kd.ebg.note.common","kd.ebg.note.business","kd.ebg.note.mservice","kd.ebg.note.formplugin");

    /**
     * Loads the class by name and calls its no-argument constructor; any failure is logged and
     * yields null.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            return (T) Class.forName(clazz.getName()).newInstance();
        } catch (Exception e) {
            logger.warn("实例化失败：{}", clazz.getName(), e);
            return null;
        }
    }

    public static <T> T newInstance(String clazz) {
        try {
            return (T) Class.forName(clazz).newInstance();
        } catch (Exception e) {
            logger.warn("实例化失败：{}", clazz, e);
            return null;
        }
    }
    public static Set<Class<?>> getTypesAnnotatedWith(Class clazz) {
        Set<Class<?>> classSet=new HashSet<>(16);
        for (String packageScan:packageScans) {
            classSet.addAll(getTypesAnnotatedWith(clazz,packageScan));
        }
        return classSet;
    }

    @SuppressWarnings("all")
    public static Set<Class<?>> getTypesAnnotatedWith(Class clazz, String packageScan) {
        Set<Class<?>> classSet=new HashSet<>(16);
        // An empty package name falls back to the note root package.
        if (StringUtils.isEmpty(packageScan)){
            packageScan=packageName;
        }
        List<Class> allClass = getAllClassByPath(packageScan);
        for (Class c : allClass) {
            if (c.getAnnotation(clazz) != null) {
                classSet.add(c);
            }
        }
        return classSet;
    }

    /**
     * Any error, including class-loading errors, yields null, which BeanFactory treats as having
     * no implementations.
     */
    public static Set<Class<?>> getSubTypesOf(Class clazz) {
        try{
            return getSubTypesOf(clazz,  packageName);
        }catch (Throwable t){
            return null;
        }
    }
    /**
     * 若是类不是接口，则不返回
     * @param clazz
     * @param packageScan
     * @return
     */
    public static Set<Class<?>> getSubTypesOf(Class clazz,  String packageScan) {
        Set<Class<?>> classSet=new HashSet<>(16);
        if (clazz.isInterface()) {
            if (StringUtils.isEmpty(packageScan)){
                packageScan=packageName;
            }
            List<Class> allClass = getAllClassByPath(packageScan);

            for (int i = 0; i < allClass.size(); i++) {
                // Abstract classes are skipped, and interfaces too since they carry the abstract
                // modifier, so only instantiable implementations remain; the interface itself is
                // also excluded.
                if(Modifier.isAbstract(allClass.get(i).getModifiers()))continue;
                if (clazz.isAssignableFrom(allClass.get(i))&&!clazz.equals(allClass.get(i))) {
                    classSet.add(allClass.get(i));
                }
            }
        }
        return classSet;
    }



    /**
     * Synchronized so that concurrent scans don't both fill or evict the shared cache.
     */
    private static synchronized List<Class> getAllClassByPath(String packageName) {
        if (classCache.containsKey(packageName))
            return classCache.get(packageName);
        List<Class> allClassList = new ArrayList<>(16);

        classCache.put(packageName, allClassList);
        // 获取当前线程的类加载器
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // 通过包名获取URL资源
        String path = packageName.replaceAll("\\.", "\\/");
        try {
            // Finds every classpath root holding the package directory; for example
            // kd.ebg.note.common is looked up as kd/ebg/note/common.
            Enumeration<URL> enumeration = classLoader.getResources(path);
            // 只处理jar包
            while (enumeration.hasMoreElements()) {
                URL url = enumeration.nextElement();
                String type = url.getProtocol();
                if ("jar".equalsIgnoreCase(type)) {
                    try {
                        JarURLConnection jarURLConnection = (JarURLConnection) url.openConnection();
                        // The whole jar is loaded, then filtered to names under the package plus a
                        // dot, so a sibling package such as kd.ebg.notes does not match
                        // kd.ebg.note.
                        JarFile jarFile = jarURLConnection.getJarFile();
                        //只取所扫描包下的类
                        getClassNameByJar(jarFile).stream().filter(c -> c.getName().startsWith(packageName + ".")).forEach(allClassList::add);
                    } catch (IOException e) {
                        logger.monitorError("open jar error = " + url, e);
                        // Dropping the cache entry lets a later call retry; the list returned now
                        // still holds whatever was added before the error.
                        classCache.remove(packageName);
                    }
                }
            }
        } catch (IOException e) {
            logger.monitorError("find resources error = " + path, e);
            classCache.remove(packageName);
        }
        return allClassList;
    }

    /**
     * Turns each .class entry into a loaded class; for example
     * kd/ebg/note/common/utils/ReflectUtil.class becomes kd.ebg.note.common.utils.ReflectUtil.
     */
    public static List<Class> getClassNameByJar(JarFile jarFile) {
        List<Class> classNames = new ArrayList<>(16);
        Enumeration<JarEntry> entries = jarFile.entries();
        while (entries.hasMoreElements()) {
            JarEntry jarEntry = entries.nextElement();
            String entryName = jarEntry.getName();
            if (entryName.endsWith(".class")){
                //jar包中的包名
                String className = entryName.replace("/", ".");
                className = className.substring(0, className.length() - ".class".length());
                // Loaded without initialisation so static initialisers don't run during scanning;
                // an entry that fails to load is logged and skipped.
                try {
                    //忽略错误的jar
                    classNames.add(Class.forName(className, false, Thread.currentThread().getContextClassLoader()));
                } catch (Throwable e) {
                    logger.monitorError("find jar File error = "+jarFile.getName(),e);
                }
            }
        }
        return classNames;
    }

}
