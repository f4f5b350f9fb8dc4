/*
 * Reads one stored bank configuration value. Callers get the shared bean through getInstance and
 * pass a key whose custom ID, bank login ID and bank config ID together select rows of the
 * aqap_bd_cert entity.
 */
package kd.ebg.note.common.framework.services;

import com.google.common.base.Preconditions;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.model.bank.login.BankLoginConfigKey;
import kd.ebg.note.common.utils.SpringContextUtil;

@Service
public class BankConfigService {

    public static BankConfigService getInstance() {
        return SpringContextUtil.getBean(BankConfigService.class);
    }


    public String getBankConfigValue(BankLoginConfigKey key) {
        // A null key fails here with Guava's NullPointerException and a localized message, before
        // any query runs.
        Preconditions.checkNotNull(key, ResManager.loadKDString("传入的主键不能为空。", "BankConfigService_0", "ebg-note-common", new Object[0]));
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query("aqap_bd_cert", "bank_config_value_tag",
                new QFilter[]{new QFilter("custom_id", "=", key.getCustomID()),
                        new QFilter("bank_login_id", "=", key.getBankLoginID()),
                        new QFilter("bank_config_id", "=", key.getBankConfigId())});
        // Returns null when no row matches all three filters. If several rows match, only the
        // first row's value is returned.
        return dynamicObjects.isEmpty() ? null : dynamicObjects.get(0).getString("bank_config_value_tag");
    }
}
