/*
 * Abstract base for bank-version-level business configuration. A subclass supplies only
 * getBankVersionID. That ID becomes the property config ID and is formatted into the config name.
 * The category is fixed to BANK_BUSINESS, and both of these methods are final. The class also
 * defines five account-level items: account type, receipt flag, area code, bank clearing number
 * and SWIFT code. All five are marked isAccNo, and getBankAddtionalPropertyConfigItems hands them
 * out as a list.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;

/**
 * One subclass per bank version. All subclasses share the static item instances below.
 */
public abstract class BankPropertyConfig implements PropertyConfig {
    /**
     * Public key name for an enterprise code; no item in this class uses it.
     */
    public static final String EnterpriseCode = "EnterpriseCode";

    /**
     * These keys carry a bank_ prefix, which keeps them distinct from accType and has_receipt in
     * BankAcntPropertyConfig.
     */
    public static final String bankAccType = "bank_accType";
    public static final String bankIsReceipt = "bank_isReceipt";
    public static final String bankAreaCode = "bank_area_code";
    public static final String bankCnap = "bank_cnap";
    public static final String bankSwiftCode = "bank_swift_code";

    /**
     * The returned ID drives both getPropertyConfigID and getConfigName.
     */
    public abstract String getBankVersionID();

    /**
     * Final, so every subclass stays in the BANK_BUSINESS category.
     */
    @Override
    public final PropertyName getPropertyName() {
        return PropertyName.BANK_BUSINESS;
    }

    /**
     * Final, so a config is always identified by its bank version ID.
     */
    @Override
    public final String getPropertyConfigID() {
        return getBankVersionID();
    }

    @Override
    public String getConfigName() {
        // The localized template holds one %s placeholder, which is filled with the version ID.
        // For example, an ID of v1 yields the template text with v1 in the placeholder.
        return String.format(ResManager.loadKDString("银行业务配置，银行版本号:%s。", "BankPropertyConfig_22", "ebg-note-common", new Object[0]), getBankVersionID());
    }

    @Override
    public String getConfigDesc() {
        // Same description for every subclass; only the name varies by version.
        return ResManager.loadKDString("银行插件层面业务配置。", "BankPropertyConfig_1", "ebg-note-common", new Object[0]);
    }

    /**
     * 账户类别
     */
    private static final PropertyConfigItem BANK_ACC_TYPE = PropertyConfigItem.builder()
            .key(bankAccType)
            .name(ResManager.loadKDString("账户类别", "BankPropertyConfig_2", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("银行账户类别", "BankPropertyConfig_3", "ebg-note-common", new Object[0]))
            .sourceNames(
                    Lists.newArrayList(
                            ResManager.loadKDString("普通类", "BankPropertyConfig_4", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("财资类", "BankPropertyConfig_5", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("虚拟现金池", "BankPropertyConfig_6", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("定期户", "BankPropertyConfig_7", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("实体现金池", "BankPropertyConfig_8", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("通知存款户", "BankPropertyConfig_9", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("虚拟户", "BankPropertyConfig_10", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("多级现金池账户。", "BankPropertyConfig_11", "ebg-note-common", new Object[0]))
            )
            .sourceValues(
                    Lists.newArrayList("normal", "caizi", "vcp", "fixed", "cashpool", "notice", "vitual", "mutilevel")
            )
            .defaultValues(Lists.newArrayList("normal"))
            .isAccNo(true)
            .mustInput(true)
            .build();

    /**
     * 是否设置为电子回单账号
     */
    private static final PropertyConfigItem BANK_IS_RECEIPT = PropertyConfigItem.builder()
            .key(bankIsReceipt)
            .name(ResManager.loadKDString("电子回单账号", "BankPropertyConfig_12", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("是否设置为电子回单账号。", "BankPropertyConfig_13", "ebg-note-common", new Object[0]))
            .sourceNames(
                    Lists.newArrayList(
                            ResManager.loadKDString("是", "BankPropertyConfig_14", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("否", "BankPropertyConfig_15", "ebg-note-common", new Object[0])
                    )
            )
            .sourceValues(
                    Lists.newArrayList("true", "false")
            )
            .defaultValues(Lists.newArrayList("false"))
            .isAccNo(true)
            .mustInput(true)
            .build();

    /**
     * Free-text item: no choices, no default and not mandatory.
     */
    private static final PropertyConfigItem BANK_AREA_CODE = PropertyConfigItem.builder()
            .key(bankAreaCode)
            .name(ResManager.loadKDString("地区码", "BankPropertyConfig_16", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("设置地区码", "BankPropertyConfig_17", "ebg-note-common", new Object[0]))
            .isAccNo(true)
            .build();

    /**
     * Free-text item like the area code, keyed bank_cnap.
     */
    private static final PropertyConfigItem BANK_CNAP = PropertyConfigItem.builder()
            .key(bankCnap)
            .name(ResManager.loadKDString("联行号", "BankPropertyConfig_18", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("设置联行号", "BankPropertyConfig_19", "ebg-note-common", new Object[0]))
            .isAccNo(true)
            .build();

    /**
     * Free-text item keyed bank_swift_code.
     */
    private static final PropertyConfigItem BANK_SWIFT_CODE = PropertyConfigItem.builder()
            .key(bankSwiftCode)
            .name(ResManager.loadKDString("swift码", "BankPropertyConfig_20", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("设置swift码。", "BankPropertyConfig_21", "ebg-note-common", new Object[0]))
            .isAccNo(true)
            .build();

    /**
     * Returns a new list of the same five static instances in fixed order. Only the account type
     * and receipt items are mandatory, with defaults normal and false. The account type values
     * here use cashpool and mutilevel, whereas BankAcntPropertyConfig uses cash_pool and
     * multilevel, so a value stored for one item is not among the choices of the other.
     */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems() {
        return Lists.newArrayList(
                BANK_ACC_TYPE,
                BANK_IS_RECEIPT,
                BANK_AREA_CODE,
                BANK_CNAP,
                BANK_SWIFT_CODE
        );
    }
}
