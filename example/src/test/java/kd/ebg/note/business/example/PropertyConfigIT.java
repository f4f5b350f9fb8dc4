/*
 * Integration tests checking that property config items return their defaults until the current
 * tenant has a value, and that stored values are visible only to that tenant. Before each test the
 * host is booted, the request tenant is set to config_tenant and the ObjectPropertyService bean is
 * fetched. After each test the tenant is restored. Values reach an item in one of two ways:
 * written straight into the store by storeValue under a tenant, object name, object ID and
 * attribute key, or set through the item's setCurrentValues. Reads go through the static getters
 * of the config classes, or through the item itself.
 */
package kd.ebg.note.business.example;

import java.util.List;

import kd.bos.context.RequestContext;
import kd.ebg.egf.common.framework.service.properties.ObjectPropertyService;
import kd.ebg.egf.common.model.properties.ObjectPropertiesKey;
import kd.ebg.note.common.framework.frame.BankBundleManager;
import kd.ebg.note.common.framework.properties.BankAcntPropertyConfig;
import kd.ebg.note.common.framework.properties.BusinessPropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfigItem;
import kd.ebg.note.common.framework.properties.SystemPropertyConfig;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 属性配置按租户读写，默认值兜底。
 */
class PropertyConfigIT {
    /**
     * Property store fetched fresh in each boot; storeValue writes to it and the second test reads
     * from it directly to see where an item keeps its value.
     */
    private ObjectPropertyService store;

    @BeforeEach
    void boot() {
        ExampleHost.boot();
        // Config reads resolve against the request tenant, and storeValue writes with customID
        // config_tenant, so the two must name the same tenant or stored values stay invisible.
        RequestContext.get().setTenantId("config_tenant");
        store = SpringContextUtil.getBean(ObjectPropertyService.class);
    }

    @AfterEach
    void restoreTenant() {
        // Puts back the host's tenant, since the first test switches to another_tenant and other
        // test classes share the same host.
        RequestContext.get().setTenantId(ExampleHost.TENANT);
    }

    /**
     * Stores a one-element value list. The tenant is fixed to config_tenant to match boot, so only
     * objectName, objectID and attrKey vary.
     */
    private void storeValue(String objectName, String objectID, String attrKey, String value) {
        ObjectPropertiesKey key = new ObjectPropertiesKey();
        key.setCustomID("config_tenant");
        key.setObjectName(objectName);
        key.setObjectID(objectID);
        key.setAttrKey(attrKey);
        store.setPropertyValues(key, List.of(value));
    }

    @Test
    void defaultsApplyUntilTheTenantStoresOrSetsAValue() {
        assertTrue(SystemPropertyConfig.allowPay());
        assertEquals(30, BusinessPropertyConfig.getTodayDetailLimitTime());
        assertFalse(BusinessPropertyConfig.isOpenUseTransFer());
        // The transfer switch lives under object ebg, ID common_business, key usecn_transfer, and
        // the stored value on reads as true.
        storeValue("ebg", "common_business", "usecn_transfer", "on");
        assertTrue(BusinessPropertyConfig.isOpenUseTransFer());

        SystemPropertyConfig.ACCESS_MATCHING_LIST.setCurrentValues(List.of("10.0.0.1", "10.0.0.2"));
        assertEquals(List.of("10.0.0.1", "10.0.0.2"), SystemPropertyConfig.getConfigIpList());
        BusinessPropertyConfig.PROXY_CERT_CHAIN_SWITCH.setCurrentValues(List.of("true"));
        assertTrue(BusinessPropertyConfig.isCertChain());
        // After switching tenant, both values set above disappear. The IP list reads back empty
        // and the cert chain switch reads false, so setCurrentValues writes for the current tenant
        // only.
        RequestContext.get().setTenantId("another_tenant");
        assertTrue(SystemPropertyConfig.getConfigIpList().isEmpty());
        assertFalse(BusinessPropertyConfig.isCertChain());
    }

    @Test
    void accountAndReceiptUploadItemsUseTheirOwnObjects() {
        // The account type item uses object BANK_BUSINESS with the account number as object ID.
        // Storing caizi for one account leaves the other account on the default normal.
        assertEquals("normal", BankAcntPropertyConfig.getAccType("6222000011112222"));
        storeValue("BANK_BUSINESS", "6222000011112222", "accType", "caizi");
        assertEquals("caizi", BankAcntPropertyConfig.getAccType("6222000011112222"));
        assertEquals("normal", BankAcntPropertyConfig.getAccType("6222000099998888"));

        // The upload period defaults to 180 and is stored under object receipt, not ebg. The
        // stored text 90 is read back as the int 90.
        assertEquals(180, BusinessPropertyConfig.uploadPeriod.getCurrentValueAsInt());
        storeValue("receipt", "common_business", "upload_period", "90");
        assertEquals(90, BusinessPropertyConfig.uploadPeriod.getCurrentValueAsInt());
        // Reading the raw store with the receipt/common_business key and cosmicApiUrlKey confirms
        // that setCurrentValues wrote to that exact key for config_tenant.
        BusinessPropertyConfig.cosmicApiUrl.setCurrentValues(List.of("https://cosmic.example"));
        ObjectPropertiesKey receiptKey = new ObjectPropertiesKey();
        receiptKey.setCustomID("config_tenant");
        receiptKey.setObjectName("receipt");
        receiptKey.setObjectID("common_business");
        receiptKey.setAttrKey(BusinessPropertyConfig.cosmicApiUrlKey);
        assertEquals(List.of("https://cosmic.example"), store.getPropertyValues(receiptKey));
    }

    @Test
    void onOrTrueReadAsBooleanAndBankPluginItemsAreReadable() {
        // The pay priority switch starts false. Setting it to on turns it true, the same as the
        // stored on in the first test.
        assertFalse(BusinessPropertyConfig.isPayPriorityOpen());
        BusinessPropertyConfig.PAY_PRIORITY.setCurrentValues(List.of("on"));
        assertTrue(BusinessPropertyConfig.isPayPriorityOpen());

        // The first config item of the DEMO bank version's plugin; it defaults to normal and
        // accepts writes like the built-in items.
        PropertyConfigItem bankAccType = BankBundleManager.getInstance().getBankVersionInfo("DEMO").getPropertyConfig()
                .getAllPropertyConfigItems().get(0);
        assertEquals("normal", bankAccType.getCurrentValue());
        bankAccType.setCurrentValues(List.of("caizi"));
        assertEquals(List.of("caizi"), bankAccType.getCurrentValues());

        // An item built with only a key, outside any config, fails on read with
        // IllegalStateException instead of returning a default.
        PropertyConfigItem orphan = PropertyConfigItem.builder().key("orphan").build();
        assertThrows(IllegalStateException.class, orphan::getCurrentValue);
    }
}
