/*
 * Binds a property configuration to the demo bank version through DemoBankPlugin.BANK_VERSION_ID
 * and reports the inherited additional items as its complete item list, adding none of its own.
 */
package kd.ebg.note.business.example;

import java.util.List;

import kd.ebg.note.common.framework.properties.BankPropertyConfig;
import kd.ebg.note.common.framework.properties.PropertyConfigItem;

/**
 * 示例（银行插件）：演示银行的属性配置。
 */
public class DemoBankPropertyConfig extends BankPropertyConfig {
    @Override
    public String getBankVersionID() {
        return DemoBankPlugin.BANK_VERSION_ID;
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return getBankAddtionalPropertyConfigItems();
    }
}
