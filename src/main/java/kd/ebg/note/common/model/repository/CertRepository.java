/*
 * Looks up the platform certificate stored in the aqap_bd_cert entity for one bank version and
 * bank configuration, and copies its file content, password and custom ID into a new CertInfo; the
 * caller gets null when no row matches.
 */
package kd.ebg.note.common.model.repository;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.constant.CertType;
import kd.ebg.note.common.model.CertInfo;

@Component
public class CertRepository {
    private static final String ENTITY_NAME = "aqap_bd_cert";

    /**
     * All three filters must match, and the type filter keeps only platform certificates; when
     * several rows match, only the first one returned is used, and the selected bank_config_id
     * column is not copied into the result.
     */
    public CertInfo findPlateFormCertByBankVersionIDAndBankConfigID(String bankVersionID, String bankConfigId) {
        String selectProperties = "bank_config_id, bank_config_value_tag, custom_id, cert_password";
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query(ENTITY_NAME, selectProperties,
                new QFilter[]{new QFilter("bank_version_id", "=", bankVersionID),
                        new QFilter("bank_config_id", "=", bankConfigId),
                        new QFilter("type", "=", CertType.PLATEFORM_CER.getType())
                });

        if (Objects.nonNull(dynamicObjects) && dynamicObjects.size() > 0) {
            DynamicObject dynamicObject = dynamicObjects.get(0);
            CertInfo certInfo = new CertInfo();
            certInfo.setFileContent(dynamicObject.getString("bank_config_value_tag"));
            certInfo.setCertPassword(dynamicObject.getString("cert_password"));
            certInfo.setCustomID(dynamicObject.getString("custom_id"));
            return certInfo;
        }
        else {
            return null;
        }
    }

}
