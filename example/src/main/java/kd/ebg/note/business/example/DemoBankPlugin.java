/*
 * Declares the demo bank to the framework template. metaDataInit and baseConfigInit assign the
 * inherited metadata and connection fields. getBizImplClasses names the two sign implementations,
 * and getPropertyConfig supplies DemoBankPropertyConfig.
 */
package kd.ebg.note.business.example;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.note.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.note.common.framework.properties.BankPropertyConfig;

/**
 * 示例（银行插件）：演示银行的前置机插件。
 */
public class DemoBankPlugin extends FBEMetaDataTemplate {
    /**
     * The one version key shared by DemoBankPropertyConfig, ExampleHost's context and
     * ExampleHost's headers. ExampleHost's concurrency JSON repeats the value "DEMO" as a literal,
     * so both must change together.
     */
    public static final String BANK_VERSION_ID = "DEMO";

    @Override
    public void metaDataInit() {
        bankShortName = "DEMO";
        bankName = "演示银行";
        bankVersionID = BANK_VERSION_ID;
        bankVersionName = "演示银行前置机版";
        description = "演示银行";
        keyNames = Lists.newArrayList("演示银行", "DEMO BANK");
    }

    @Override
    public void baseConfigInit() {
        host = "127.0.0.1";
        port = "8080";
        protocol = "http";
        timeout = 3;
        charset = "UTF-8";
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Both classes implement IDemoNoteSign; their match methods split requests by draft type,
        // AC01 versus AC02.
        return Lists.newArrayList(DemoAcceptanceSignImpl.class, DemoCommercialSignImpl.class);
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // A new config object is created on every call.
        return new DemoBankPropertyConfig();
    }
}
