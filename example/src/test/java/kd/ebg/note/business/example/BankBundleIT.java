/*
 * Tests how the bank bundle manager registers bank plugins and picks a business implementation for
 * a request. Each test boots the example host and installs a new context. Most tests use the
 * shared manager instance. managerOf builds a separate manager from chosen plugins, so bad plugins
 * and single-implementation plugins can be checked without touching the shared one. Selection is
 * tested in two layers: each implementation's own match against the request, and a per-tenant
 * stored interface route that, when its conditions hold, names the class to use ahead of match.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.note.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.note.common.framework.frame.BankBundleManager;
import kd.ebg.note.common.framework.frame.BankVersion;
import kd.ebg.note.common.framework.properties.GlobalPropertyConfig;
import kd.ebg.note.common.framework.services.BankInterfaceRouteService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 注册银行插件，选择银行业务实现（含租户的接口路由）。
 */
class BankBundleIT {

    /**
     * Replaces whatever context an earlier test left behind, so the custom tenant ID set in the
     * route test does not carry over into the next test.
     */
    @BeforeEach
    void boot() {
        ExampleHost.boot();
        EBContext.setContext(ExampleHost.newContext());
    }

    /**
     * Builds a manager from the global property config, the route service, the given plugins and
     * the demo business meta collector. It calls init before returning, because the tests query
     * versions and implementations straight away.
     */
    private static BankBundleManager managerOf(BankMetaDataCollector... plugins) {
        BankBundleManager manager = new BankBundleManager(GlobalPropertyConfig.getInstance(), BankInterfaceRouteService.getInstance(),
                Lists.newArrayList(plugins), Lists.newArrayList(new DemoBizMetaCollector()));
        manager.init();
        return manager;
    }

    /**
     * The version ID is assigned after super.metaDataInit, so whatever that call sets, the plugin
     * ends up with the given ID.
     */
    private static DemoBankPlugin pluginWithVersionID(String id) {
        return new DemoBankPlugin() {
            @Override
            public void metaDataInit() {
                super.metaDataInit();
                this.bankVersionID = id;
            }
        };
    }

    @Test
    void demoPluginIsRegisteredWithItsMetaInfoLoginsAndConcurrency() {
        // Only one bank is expected here, so any further plugin found by the host would break the
        // size check below. logins.get(2) is exchangeProtocol in the asserted key order, and it is
        // the read-only entry.
        BankBundleManager manager = BankBundleManager.getInstance();
        BankVersion version = manager.getBankVersionInfo("DEMO");
        assertEquals("演示银行", version.getBankName());
        assertEquals("演示银行前置机版", manager.getBankVersionName("DEMO"));
        assertEquals(3, version.getConcurrentCount());
        assertEquals("DEMO", manager.getBankShortName("DEMO"));
        assertEquals(Lists.newArrayList("演示银行", "DEMO BANK"), manager.getBankKeyWords("DEMO"));
        assertEquals(1, manager.getBanks().size());
        List<BankLoginConfig> logins = manager.getBankLoginConfig("DEMO");
        assertEquals(Lists.newArrayList("ip", "exchangePort", "exchangeProtocol", "timeout", "charset"),
                logins.stream().map(config -> config.getKey().getBankConfigId()).collect(Collectors.toList()));
        assertTrue(logins.stream().allMatch(config -> "base_config".equals(config.getType())));
        assertEquals("127.0.0.1", logins.get(0).getBankConfigValue());
        assertTrue(logins.get(2).getReadOnly());
        assertTrue(manager.getBankConfig("DEMO").isEmpty());
        assertEquals(",", manager.getBankSplit("DEMO"));
        assertInstanceOf(DemoBankPropertyConfig.class, version.getPropertyConfig());
        assertTrue(GlobalPropertyConfig.getInstance().getBankPropertyConfig().contains(version.getPropertyConfig()));
        assertEquals(2, version.getImplMap().get(IDemoNoteSign.class).size());
    }

    /**
     * Four plugins go in and only DEMO2 comes out. The three skipped ones have an empty version
     * ID, an ID containing a hyphen, and no business implementations. noImpls keeps the demo
     * plugin's own version ID, so it is dropped for its empty implementation list, not for its ID.
     * The skipped plugins do not stop DEMO2 from loading after them.
     */
    @Test
    void invalidPluginsAreSkippedWhileOthersLoad() {
        DemoBankPlugin noImpls = new DemoBankPlugin() {
            @Override
            public List<Class<? extends IBankService>> getBizImplClasses() {
                return Lists.newArrayList();
            }
        };
        BankBundleManager manager = managerOf(pluginWithVersionID(""), pluginWithVersionID("DE-MO"), noImpls, pluginWithVersionID("DEMO2"));
        assertEquals(Lists.newArrayList("DEMO2"), manager.getBankVersions().stream().map(BankVersion::getBankVersionID).collect(Collectors.toList()));
    }

    @Test
    void theImplementationWhoseMatchAcceptsTheRequestIsChosen() {
        BankBundleManager manager = BankBundleManager.getInstance();
        // AC01 and AC02 each match exactly one implementation, and AC03 matches none, which is an
        // EBServiceException rather than a null. A request of the wrong type is an
        // IllegalArgumentException, not a plain non-match. An unknown version ID such as NOPE is
        // an EBServiceException.
        assertInstanceOf(DemoAcceptanceSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC01")));
        assertInstanceOf(DemoCommercialSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC02")));
        assertThrows(EBServiceException.class, () -> manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC03")));
        assertThrows(IllegalArgumentException.class, () -> manager.getImpl("DEMO", IDemoNoteSign.class, "not a sign request"));
        assertThrows(EBServiceException.class, () -> manager.getImpl("NOPE", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC01")));
        // 没有请求时取第一个实现
        assertInstanceOf(DemoAcceptanceSignImpl.class, manager.getSyncAccountImpl("DEMO", IDemoNoteSign.class));
    }

    @Test
    void aStoredRouteThatMatchesTheRequestPicksItsClassOverMatch() {
        // The custom ID must be route_tenant before the lookup, because the route below is saved
        // under that tenant.
        EBContext context = ExampleHost.newContext();
        context.setCustomID("route_tenant");
        EBContext.setContext(context);
        // The route holds two conditions on the request's subBizType: a startWith on
        // sub_biz_match_value "sign", and an ext_data rule requiring it to equal "sign".
        DynamicObject route = BusinessDataServiceHelper.newDynamicObject("aqap_interface_route");
        route.set("custom_id", "route_tenant");
        route.set("bank_version_id", "DEMO");
        route.set("interface_name", IDemoNoteSign.class.getName());
        route.set("class_name", DemoCommercialSignImpl.class.getName());
        route.set("sub_biz_match_value", "sign");
        route.set("sub_biz_match_type", "startWith");
        route.set("ext_data", "[{\"matchFieldName\":\"subBizType\",\"matchFieldValue\":\"sign\",\"matchType\":\"equals\"}]");
        SaveServiceHelper.save(new DynamicObject[]{route});

        BankBundleManager manager = BankBundleManager.getInstance();
        // For "sign" both conditions hold, so the routed commercial class wins even though AC01
        // alone would match the acceptance implementation.
        assertInstanceOf(DemoCommercialSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC01")));
        // 扩展条件不满足、子业务类型不满足时，回到 match
        assertInstanceOf(DemoAcceptanceSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("signoff", "AC01")));
        // "signoff" passes startWith but fails the equals rule. "endorse" fails startWith. In both
        // cases lookup falls back to match, which picks the acceptance class for AC01.
        assertInstanceOf(DemoAcceptanceSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("endorse", "AC01")));
    }

    /**
     * With a single implementation the manager returns it without consulting match. AC02 would
     * otherwise select the commercial implementation, yet the acceptance class comes back.
     */
    @Test
    void aSingleImplementationIsReturnedDirectly() {
        DemoBankPlugin single = new DemoBankPlugin() {
            @Override
            public List<Class<? extends IBankService>> getBizImplClasses() {
                return Lists.newArrayList(DemoAcceptanceSignImpl.class);
            }
        };
        BankBundleManager manager = managerOf(single);
        assertInstanceOf(DemoAcceptanceSignImpl.class, manager.getImpl("DEMO", IDemoNoteSign.class, new DemoNoteSignRequest("sign", "AC02")));
    }
}
