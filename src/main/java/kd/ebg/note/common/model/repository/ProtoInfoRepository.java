/*
 * Reads and writes rows of the "aqap_proto_info" entity, each holding an id, a credit code and an
 * integer type. Queries map rows to ProtoInfo through packProtoInfo, and save writes a ProtoInfo
 * back and copies the resulting id into it.
 */
package kd.ebg.note.common.model.repository;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.note.common.model.ProtoInfo;

@Component
public class ProtoInfoRepository {
    private static final String ENTITY_NAME = "aqap_proto_info";
    /**
     * Must include every column packProtoInfo reads, since query returns only the listed
     * properties.
     */
    private static final String PROPERTIES = "id, credit_code, type";

    /**
     * Both conditions must hold. Returns an empty list when nothing matches.
     */
    public List<ProtoInfo> findByCreditCodeAndType(String creditCode, int type) {
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query(ENTITY_NAME, PROPERTIES,
                new QFilter[]{new QFilter("credit_code", "=", creditCode), new QFilter("type", "=", type)});
        List<ProtoInfo> protoInfos = new ArrayList<>();
        for (DynamicObject dynamicObject : dynamicObjects) {
            protoInfos.add(packProtoInfo(dynamicObject));
        }
        return protoInfos;
    }

    /**
     * Only the first row is used, and null is returned when the id is not found.
     */
    public ProtoInfo findById(String id) {
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query(ENTITY_NAME, PROPERTIES,
                new QFilter[]{new QFilter("id", "=", id)});
        return dynamicObjects.isEmpty() ? null : packProtoInfo(dynamicObjects.get(0));
    }

    /**
     * The id is set only when the caller supplies one. A null id leaves it to the save, after
     * which the object's id is read back into protoInfo as a string.
     */
    public void save(ProtoInfo protoInfo) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(ENTITY_NAME);
        if (protoInfo.getId() != null) {
            dynamicObject.set("id", protoInfo.getId());
        }
        dynamicObject.set("credit_code", protoInfo.getCreditCode());
        dynamicObject.set("type", protoInfo.getType());
        SaveServiceHelper.save(new DynamicObject[]{dynamicObject});
        protoInfo.setId(dynamicObject.getString("id"));
    }

    private ProtoInfo packProtoInfo(DynamicObject dynamicObject) {
        ProtoInfo protoInfo = new ProtoInfo();
        protoInfo.setId(dynamicObject.getString("id"));
        protoInfo.setCreditCode(dynamicObject.getString("credit_code"));
        protoInfo.setType(dynamicObject.getInt("type"));
        return protoInfo;
    }
}
