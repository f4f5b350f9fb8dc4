/*
 * Feeds the framework info contributor into a Spring Boot Info builder and checks the details it
 * writes. Banks carry nested version infos with logins, property config and business
 * implementations. The same data also appears as flat entries: bankVersions, bankLogins keyed by
 * version ID, bizMetas and propertyConfigs.
 */
package kd.ebg.note.business.example;

import java.util.List;
import java.util.Map;

import kd.ebg.note.common.framework.info.BankInfo;
import kd.ebg.note.common.framework.info.BankLoginInfo;
import kd.ebg.note.common.framework.info.BankVersionInfo;
import kd.ebg.note.common.framework.info.BizInfo;
import kd.ebg.note.common.framework.info.FrameworkInfoContributor;
import kd.ebg.note.common.framework.info.PropertyConfigInfo;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.junit.jupiter.api.Test;
import org.springframework.boot.actuate.info.Info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 框架信息列出银行、版本、登录参数、属性配置与业务实现。
 */
class FrameworkInfoIT {

    @Test
    @SuppressWarnings("unchecked")
    void infoListsBanksVersionsLoginsConfigsAndImplementations() {
        ExampleHost.boot();
        Info.Builder builder = new Info.Builder();
        SpringContextUtil.getBean(FrameworkInfoContributor.class).contribute(builder);
        Map<String, Object> details = builder.build().getDetails();

        BankInfo bank = ((List<BankInfo>) details.get("banks")).get(0);
        assertEquals("DEMO", bank.getBankShortName());
        BankVersionInfo version = bank.getVersionInfos().get(0);
        // The version reached through the bank equals the first entry of bankVersions, so the
        // nested and flat views agree.
        assertEquals(version, ((List<BankVersionInfo>) details.get("bankVersions")).get(0));
        assertEquals(3, version.getConcurrentCount());
        assertEquals(5, version.getLogins().size());
        // The five logins match the five base_config keys the demo plugin registers, and
        // bankLogins lists the same objects under DEMO.
        assertEquals(version.getLogins(), ((Map<String, List<BankLoginInfo>>) details.get("bankLogins")).get("DEMO"));
        assertEquals("DEMO", version.getPropertyConfigInfo().getPropertyConfigID());
        BizInfo biz = version.getInfoBizs().get(0);
        assertEquals(IDemoNoteSign.class.getName(), biz.getBizInterfaceClassName());
        assertEquals("note_sign_AC01", biz.getBankImpls().get(0).getBizCode());
        assertEquals(2, biz.getBankImpls().size());
        assertEquals("note_sign", ((List<BizInfo>) details.get("bizMetas")).get(0).getBizName());
        // The COMMON_BUSINESS property config is listed alongside the demo bank's own config.
        assertTrue(((List<PropertyConfigInfo>) details.get("propertyConfigs")).stream()
                .anyMatch(config -> "COMMON_BUSINESS".equals(config.getPropertyName())));
    }
}
