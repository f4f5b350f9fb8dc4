/*
 * Integration tests that read and write certificate, instance registration and protocol records
 * through the repositories and BankConfigService after the example host boots. Two certificate
 * rows are saved once for the whole class. One is a platform certificate for DEMO/sign_cert. The
 * other is a bank login certificate for tenant cert_tenant, login login1, config login_cert. The
 * certificate tests and the bank config test only read those rows; the instance and protocol tests
 * create and update their own records.
 */
package kd.ebg.note.business.example;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.ebg.egf.common.constant.CertType;
import kd.ebg.egf.common.model.bank.login.BankLoginConfigKey;
import kd.ebg.note.common.framework.services.BankConfigService;
import kd.ebg.note.common.model.CertInfo;
import kd.ebg.note.common.model.InstanceReg;
import kd.ebg.note.common.model.ProtoInfo;
import kd.ebg.note.common.model.repository.CertRepository;
import kd.ebg.note.common.model.repository.InstanceRegRepository;
import kd.ebg.note.common.model.repository.ProtoInfoRepository;
import kd.ebg.note.common.model.repository.UserCertRepository;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 证书，实例注册，协议信息，银行配置值：经苍穹替身读写。
 */
class RepositoriesIT {

    @BeforeAll
    static void bootAndStoreCertificates() {
        ExampleHost.boot();
        // The platform row has no bank_login_id. Its bank_config_value_tag and cert_password come
        // back as file content and password.
        store("aqap_bd_cert", Map.of("bank_version_id", "DEMO", "bank_config_id", "sign_cert", "type", CertType.PLATEFORM_CER.getType(),
                "custom_id", "cert_tenant", "bank_config_value_tag", "PLATFORM-PEM", "cert_password", "p1"));
        // The login row also carries bank_login_id and file_name, which the login lookups filter
        // on and return.
        store("aqap_bd_cert", Map.of("bank_version_id", "DEMO", "bank_config_id", "login_cert", "type", CertType.BANKLOGIN_CER.getType(),
                "custom_id", "cert_tenant", "bank_login_id", "login1", "bank_config_value_tag", "LOGIN-PEM", "cert_password", "p2",
                "file_name", "login.pfx"));
    }

    /**
     * Creates a record of the given entity, sets each map entry as a property and saves it alone.
     * Map.of rejects null values, so every property passed must be non-null.
     */
    static void store(String entity, Map<String, Object> values) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entity);
        values.forEach(dynamicObject::set);
        SaveServiceHelper.save(new DynamicObject[]{dynamicObject});
    }

    @Test
    void certificatesAreFoundByTheirKeysAndTypeOnly() {
        CertRepository certs = SpringContextUtil.getBean(CertRepository.class);
        UserCertRepository userCerts = SpringContextUtil.getBean(UserCertRepository.class);
        // Looked up by bank version and config ID alone. The returned custom ID still shows the
        // stored tenant.
        CertInfo platform = certs.findPlateFormCertByBankVersionIDAndBankConfigID("DEMO", "sign_cert");
        assertEquals("PLATFORM-PEM", platform.getFileContent());
        assertEquals("p1", platform.getCertPassword());
        assertEquals("cert_tenant", platform.getCustomID());
        CertInfo login = userCerts.findBankLoginCertByBankLoginIDAndBankConfigIDAndCustomID("login_cert", "login1", "cert_tenant");
        assertEquals("LOGIN-PEM", login.getFileContent());
        assertEquals("login.pfx", login.getFileName());
        assertEquals("p2", login.getCertPassword());
        // Returns every login certificate for the login and tenant: one row here.
        assertEquals(1, userCerts.getBankLoginCerDatas("login1", "cert_tenant").length);

        // login_cert matches on keys but its row has the bank login type, so the platform lookup
        // returns null. Type is part of the match.
        assertNull(certs.findPlateFormCertByBankVersionIDAndBankConfigID("DEMO", "login_cert"));
        // The same login and config under another tenant find nothing: null from the single lookup
        // and an empty array from the list.
        assertNull(userCerts.findBankLoginCertByBankLoginIDAndBankConfigIDAndCustomID("login_cert", "login1", "other_tenant"));
        assertEquals(0, userCerts.getBankLoginCerDatas("login1", "other_tenant").length);
    }

    @Test
    void bankConfigValuesComeFromTheStoredCertificate() {
        BankConfigService service = BankConfigService.getInstance();
        // The key is built as tenant, login, config and resolves to the stored login certificate's
        // content. An unknown login yields null, while a null key throws.
        assertEquals("LOGIN-PEM", service.getBankConfigValue(new BankLoginConfigKey("cert_tenant", "login1", "login_cert")));
        assertNull(service.getBankConfigValue(new BankLoginConfigKey("cert_tenant", "login2", "login_cert")));
        assertThrows(NullPointerException.class, () -> service.getBankConfigValue(null));
    }

    /**
     * Builds a fully populated registration. Only instance ID, type, node path and host name vary
     * per call; id is left unset.
     */
    static InstanceReg instance(String instanceId, String type) {
        InstanceReg reg = new InstanceReg();
        reg.setInstanceId(instanceId);
        reg.setType(type);
        reg.setClusterName("cluster");
        reg.setAppName("ebg");
        reg.setConfigAppName("ebg-config");
        reg.setIp("10.0.0.1");
        reg.setWebPort(8080);
        reg.setMonitorPort(8081);
        reg.setStartTime(LocalDateTime.of(2024, 5, 6, 7, 8, 9));
        reg.setValid(true);
        reg.setNodePath("/ebg/" + instanceId);
        reg.setHostName("host-" + instanceId);
        return reg;
    }

    @Test
    void instancesAreInsertedOrUpdatedAndTheAqapOnesFound() throws Exception {
        InstanceRegRepository repository = SpringContextUtil.getBean(InstanceRegRepository.class);
        InstanceReg first = instance("node-a", "ebg_aqap");
        // Both records are saved, but findAll returns only the ebg_aqap one, so other types are
        // filtered out.
        repository.save(List.of(first, instance("other", "ebg_other")));
        List<InstanceReg> found = repository.findAll();
        assertEquals(List.of("node-a"), found.stream().map(InstanceReg::getInstanceId).collect(Collectors.toList()));
        // Every field except id survives the round trip.
        Records.assertSameFields(first, found.get(0), Set.of("id"));

        InstanceReg known = found.get(0);
        known.setWebPort(9090);
        known.setValid(false);
        // A record that already has an id is updated in place, and one without an id is inserted.
        repository.save(List.of(known, instance("node-b", "ebg_aqap")));
        // toMap throws on duplicate instance IDs, so this also proves the update did not add a
        // second node-a row.
        Map<String, InstanceReg> byInstance = repository.findAll().stream().collect(Collectors.toMap(InstanceReg::getInstanceId, reg -> reg));
        assertEquals(Set.of("node-a", "node-b"), byInstance.keySet());
        // node-a keeps its id and its new port and valid flag, while node-b comes back valid as
        // built.
        assertEquals(known.getId(), byInstance.get("node-a").getId());
        assertEquals(9090, byInstance.get("node-a").getWebPort());
        assertTrue(!byInstance.get("node-a").isValid() && byInstance.get("node-b").isValid());
    }

    @Test
    void protocolRecordsAreFoundByIdAndByCreditCodeAndType() {
        ProtoInfoRepository repository = SpringContextUtil.getBean(ProtoInfoRepository.class);
        ProtoInfo proto = new ProtoInfo();
        proto.setCreditCode("91330000MA0000000X");
        proto.setType(1);
        // save assigns the id that the lookups below use.
        repository.save(proto);
        assertEquals("91330000MA0000000X", repository.findById(proto.getId()).getCreditCode());
        assertEquals(proto.getId(), repository.findByCreditCodeAndType("91330000MA0000000X", 1).get(0).getId());
        assertTrue(repository.findByCreditCodeAndType("91330000MA0000000X", 2).isEmpty());

        // Saving the same object again updates its type. A search by the old type then finds
        // nothing.
        proto.setType(2);
        repository.save(proto);
        assertEquals(2, repository.findById(proto.getId()).getType());
        assertTrue(repository.findByCreditCodeAndType("91330000MA0000000X", 1).isEmpty());
        // An unknown id gives null rather than an exception.
        assertNull(repository.findById("404"));
    }
}
