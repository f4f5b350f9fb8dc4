/*
 * Defines three account-level property items: account type, electronic receipt flag and payroll
 * unit number. It exposes them as one configuration in the BANK_BUSINESS category under the shared
 * special object ID. The static helpers read the value currently set for an item, passing the
 * account number as the object ID. The account type and receipt items allow exactly one value and
 * must be filled in. The unit number item is free text with no choices.
 */
package kd.ebg.note.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Component;

/**
 * 银行账户维度的基础属性配置。
 */
@Component
public class BankAcntPropertyConfig implements PropertyConfig {

    /**
     * 账户类别
     */
    static final PropertyConfigItem ACC_NO_TYPE = PropertyConfigItem.builder()
            .key("accType")
            .name(ResManager.loadKDString("账户类别", "BankAcntPropertyConfig_0", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("账户类别(普通类、财资类、定期户等)。", "BankAcntPropertyConfig_1", "ebg-note-common", new Object[0]))
            .sourceNames(
                    Lists.newArrayList(
                            ResManager.loadKDString("普通类", "BankAcntPropertyConfig_2", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("财资类", "BankAcntPropertyConfig_3", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("虚拟现金池", "BankAcntPropertyConfig_4", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("定期户", "BankAcntPropertyConfig_5", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("实体现金池", "BankAcntPropertyConfig_6", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("通知存款户", "BankAcntPropertyConfig_7", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("虚拟户", "BankAcntPropertyConfig_8", "ebg-note-common", new Object[0]),
                            ResManager.loadKDString("多级现金池账户", "BankAcntPropertyConfig_9", "ebg-note-common", new Object[0]))
            )
            .sourceValues(
                    Lists.newArrayList("normal", "caizi", "vcp", "fixed", "cash_pool", "notice", "vitual", "multilevel")
            )
            .defaultValues(Lists.newArrayList("normal"))
            .minValueNum(1)
            .maxValueNum(1)
            .mustInput(true)
            .build();
    /**
     * 是否启用该账号的回单功能
     */
    static final PropertyConfigItem HAS_RECEIPT = PropertyConfigItem.builder()
            .key("has_receipt")
            .name(ResManager.loadKDString("电子回单账号", "BankAcntPropertyConfig_10", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("是否启用该账号的回单功能。", "BankAcntPropertyConfig_11", "ebg-note-common", new Object[0]))
            .sourceNames(trueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultFalse)
            .minValueNum(1)
            .maxValueNum(1)
            .checkers(Lists.newArrayList(trueFalseChecker))
            .mustInput(true)
            .build();

    /**
     * Has no source lists, no value bounds and no mustInput flag, so it takes free text. Its name
     * and description load the same resource key.
     */
    static final PropertyConfigItem COMPNO = PropertyConfigItem.builder()
            .key("compNo")
            .name(ResManager.loadKDString("代发工资业务的'单位编号'（银行提供）", "BankAcntPropertyConfig_12", "ebg-note-common", new Object[0]))
            .desc(ResManager.loadKDString("代发工资业务的'单位编号'（银行提供）", "BankAcntPropertyConfig_12", "ebg-note-common", new Object[0]))
            .defaultValues(null)//设置默认空值
            .build();

    /**
     * The order here is the order in which the items are returned and listed.
     */
    public static final PropertyConfigItem[] CONFIG_ITEMS = {
            ACC_NO_TYPE, HAS_RECEIPT, COMPNO
    };

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // Guava copies the array into a new list on each call, so a caller changing the list
        // leaves CONFIG_ITEMS untouched.
        return Lists.newArrayList(CONFIG_ITEMS);
    }

    @Override
    public String getPropertyConfigID() {
        // Uses the constant shared through PropertyConfig, whereas BankPropertyConfig uses a bank
        // version ID here.
        return SPECIAL_OBJECT_ID_FLAG;
    }

    @Override
    public PropertyName getPropertyName() {
        return PropertyName.BANK_BUSINESS;
    }

    @Override
    public String getConfigName() {
        // The localized text is loaded on every call, not cached.
        return ResManager.loadKDString("账号配置", "BankAcntPropertyConfig_13", "ebg-note-common", new Object[0]);
    }

    @Override
    public String getConfigDesc() {
        return ResManager.loadKDString("账号通用配置", "BankAcntPropertyConfig_14", "ebg-note-common", new Object[0]);
    }

    /**
     * 根据银行账号获取账号类型，
     * 账户类别，取值范围：普通类、财资类、虚拟现金池、定期户、实体现金池、通知存款户、虚拟户、多级现金池账户。
     *
     * @param accNo
     */
    public static String getAccType(String accNo) {
        // The returned string is one of the sourceValues, which pair with sourceNames by position.
        // For example, the second name, 财资类, pairs with caizi.
        return ACC_NO_TYPE.getCurrentValueWithObjectID(accNo);
    }

    /**
     * 回单账号返回true，否则返回false
     *
     * @param accNo
     */
    public static boolean isReceiptAccNo(String accNo) {
        // Exact, case-sensitive match, so only the string "true" gives true; "false" or "TRUE"
        // gives false.
        return HAS_RECEIPT.getCurrentValueWithObjectID(accNo).equals("true");
    }

    /**
     * 获取单位编号
     *
     * @param accNo
     */
    public static String getCompNO(String accNo) {
        // Returns whatever free text is stored for this account, because the item defines no
        // allowed values.
        return COMPNO.getCurrentValueWithObjectID(accNo);
    }


}
