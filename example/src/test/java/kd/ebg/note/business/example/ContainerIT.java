/*
 * Checks the container the example host builds. Every class annotated Component or Service is
 * built, and fetching it by class and by class name gives the same object. The bank bundle manager
 * and the payable info service are checked for injected dependencies and init work.
 * BeanFactory.construct is also called directly on two nested classes, to check that a bean is
 * constructed once and that a throwing constructor is reported. Boot runs once for the class,
 * because these tests only read the container.
 */
package kd.ebg.note.business.example;

import java.util.HashSet;
import java.util.Set;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.service.properties.ObjectPropertyService;
import kd.ebg.note.common.framework.frame.BankBundleManager;
import kd.ebg.note.common.framework.properties.BusinessPropertyConfig;
import kd.ebg.note.common.framework.properties.GlobalPropertyConfig;
import kd.ebg.note.common.framework.services.BankInterfaceRouteService;
import kd.ebg.note.common.framework.services.NotePayableInfoService;
import kd.ebg.note.common.utils.BeanFactory;
import kd.ebg.note.common.utils.ReflectUtil;
import kd.ebg.note.common.utils.SpringContextUtil;

import javax.annotation.PostConstruct;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 容器构建并注入扫描到的每个 Bean。
 */
class ContainerIT {

    @BeforeAll
    static void boot() {
        ExampleHost.boot();
    }

    @Test
    void everyAnnotatedClassIsBuiltOnceAndWired() {
        Set<Class<?>> annotated = new HashSet<>(ReflectUtil.getTypesAnnotatedWith(Component.class));
        annotated.addAll(ReflectUtil.getTypesAnnotatedWith(Service.class));
        // The lower bound of 20 keeps the loop from passing vacuously if the scan finds few or no
        // classes.
        assertTrue(annotated.size() >= 20);
        for (Class<?> clazz : annotated) {
            Object bean = SpringContextUtil.getBean(clazz);
            assertNotNull(bean, clazz.getName());
            assertSame(bean, SpringContextUtil.getBean(clazz.getName()));
        }

        BankBundleManager manager = SpringContextUtil.getBean(BankBundleManager.class);
        // 构造器注入、@Value 注入、List<T> 注入与 @PostConstruct
        assertSame(SpringContextUtil.getBean(GlobalPropertyConfig.class), manager.getGlobalPropertyConfig());
        assertSame(SpringContextUtil.getBean(BankInterfaceRouteService.class), manager.getRouteService());
        // Concurrency JSON maps version ID to concurrent count; DEMO's 3 matches the count
        // asserted on its BankVersion.
        assertEquals("{\"DEMO\":3}", manager.getConCountJson());
        assertEquals(1, manager.getBankMetaDataCollectorList().size());
        assertNotNull(manager.getBankVersionInfo(DemoBankPlugin.BANK_VERSION_ID));
        assertTrue(GlobalPropertyConfig.getInstance().getPropertyConfigList().stream().anyMatch(BusinessPropertyConfig.class::isInstance));
        // @Autowired 字段注入
        assertFalse(NotePayableInfoService.getInstance().batchSeqIDExist("no-such-batch"));
        // egf 的类按需构建，且只有一个
        assertSame(SpringContextUtil.getBean(ObjectPropertyService.class), SpringContextUtil.getBean(ObjectPropertyService.class));
    }

    /**
     * built is a static counter bumped by both public constructors, so a value of 1 shows exactly
     * one constructor ran. It counts across the run, so the check relies on nothing else
     * constructing this class. initCount of 1 shows the PostConstruct method ran once. A
     * constructor that throws surfaces as EBServiceException.
     */
    @Test
    void aBeanIsBuiltOnceWhateverItsConstructorsAndAFailingOneIsReported() {
        assertEquals(1, ((TwoConstructors) BeanFactory.getInstance().construct(TwoConstructors.class)).initCount);
        assertEquals(1, TwoConstructors.built);
        assertThrows(EBServiceException.class, () -> BeanFactory.getInstance().construct(FailingConstructor.class));
    }

    public static class TwoConstructors {
        static int built;
        int initCount;

        public TwoConstructors() {
            built++;
        }

        public TwoConstructors(String name) {
            built++;
        }

        @PostConstruct
        void init() {
            initCount++;
        }
    }

    public static class FailingConstructor {
        public FailingConstructor() {
            throw new IllegalStateException("broken");
        }
    }
}
