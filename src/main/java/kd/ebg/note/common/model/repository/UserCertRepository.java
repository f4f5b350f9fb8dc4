/*
 * Looks up bank-login certificates in the "aqap_bd_cert" entity. Both methods restrict results to
 * the BANKLOGIN_CER type for a given bank login id and custom id. One method narrows further by
 * bank config id and returns the first match as a CertInfo. The other returns the loaded rows as
 * they are.
 */
package kd.ebg.note.common.model.repository;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.constant.CertType;
import kd.ebg.note.common.model.CertInfo;

@Component
public class UserCertRepository {

    private static final String ENTITY_NAME = "aqap_bd_cert";

    /**
     * The arguments arrive as config id, login id, custom id, which differs from the order in the
     * method name. Only the first matching row is used, and null means none was found. The
     * certificate content comes from the bank_config_value_tag column, and the custom id is copied
     * from the argument rather than from the row.
     */
    public CertInfo findBankLoginCertByBankLoginIDAndBankConfigIDAndCustomID(String bankConfigId, String bankLoginID, String customID) {
        String selectProperties = "id, bank_config_id, bank_config_value_tag, bank_config_name, bank_login_id, bank_version_id, acnt_no, type, cert_type, custom_id, file_name, expire_time, modifytime, is_alert, alert_day, cert_password, cert_source";
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query(ENTITY_NAME, selectProperties
                , new QFilter[]{new QFilter("bank_config_id", "=", bankConfigId)
                        , new QFilter("bank_login_id", "=", bankLoginID)
                        , new QFilter("custom_id", "=", customID)
                        , new QFilter("type", "=", CertType.BANKLOGIN_CER.getType())});
        if (dynamicObjects != null && dynamicObjects.size() > 0) {
            DynamicObject dynamicObject = dynamicObjects.get(0);
            CertInfo certInfo = new CertInfo();
            certInfo.setFileContent(dynamicObject.getString("bank_config_value_tag"));
            certInfo.setCustomID(customID);
            certInfo.setCertPassword(dynamicObject.getString("cert_password"));
            certInfo.setFileName(dynamicObject.getString("file_name"));
            return certInfo;
        }
        return null;
    }

    /**
     * Unlike the lookup above, this does not filter on bank config id, so it can return
     * certificates from several configurations. The result is the raw loaded array, with only the
     * listed properties populated.
     */
    public DynamicObject[] getBankLoginCerDatas(String bankLoginID, String customID) {
        String selectProperties = "id, bank_config_id, bank_config_value_tag, bank_config_name, bank_login_id, bank_version_id, acnt_no, type, custom_id, file_name";
        return BusinessDataServiceHelper.load(ENTITY_NAME, selectProperties
                , new QFilter[]{new QFilter("bank_login_id", "=", bankLoginID)
                        , new QFilter("custom_id", "=", customID)
                        , new QFilter("type", "=", CertType.BANKLOGIN_CER.getType())});

    }

}
