/*
 * Writes and reads instance registration records in the aqap_instance_reg entity, mapping each
 * InstanceReg to a DynamicObject one field at a time. save splits the incoming records by whether
 * their id already exists, then sends existing ones through update and new ones through insert.
 * findAll reads back only rows whose type is ebg_aqap. The start time is written as a Date built
 * in the JVM default time zone, and it is read back by parsing the stored string with the shared
 * dtf pattern.
 */
package kd.ebg.note.common.model.repository;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.note.common.model.InstanceReg;

@Component
public class InstanceRegRepository {
    static final String entity = "aqap_instance_reg";
    static final String properties = "id,cluster_name,app_name,config_app_name,instance_name,ip_address,web_port,monitor_port,start_time,valid,node_path,host_name,type";
    /**
     * Accepts exactly one fractional-second digit after the seconds; a stored start_time string in
     * any other shape makes LocalDateTime.parse in findAll throw DateTimeParseException.
     */
    final DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S");

    /**
     * Each record costs one existence query by id before anything is written. Records found by id
     * are rewritten through update, and the rest go through insert, which does not set an id. An
     * empty list still calls both helpers with empty arrays.
     */
    public void save(List<InstanceReg> instanceRegList) {
        List<InstanceReg> insertList = new ArrayList<>(16);
        List<InstanceReg> updateList = new ArrayList<>(16);
        for (InstanceReg instanceReg : instanceRegList) {
            if (QueryServiceHelper.exists(entity, instanceReg.getId())) {
                updateList.add(instanceReg);
            } else {
                insertList.add(instanceReg);
            }
        }
        update(updateList);
        insert(insertList);
    }

    /**
     * Returns only rows of type ebg_aqap, even though save writes whatever type each record
     * carries. When nothing matches, the result is an empty list rather than null.
     */
    public List<InstanceReg> findAll() {
        List<InstanceReg> instanceRegs = new ArrayList<>(16);
        QFilter filter = QFilter.of("type=?", "ebg_aqap");
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(entity, properties, filter.toArray());
        if (dynamicObjects != null) {
            for (DynamicObject dynamicObject : dynamicObjects) {
                InstanceReg instanceReg = new InstanceReg();
                instanceReg.setId(dynamicObject.getString("id"));
                instanceReg.setAppName(dynamicObject.getString("app_name"));
                instanceReg.setClusterName(dynamicObject.getString("cluster_name"));
                instanceReg.setConfigAppName(dynamicObject.getString("config_app_name"));
                instanceReg.setHostName(dynamicObject.getString("host_name"));
                instanceReg.setInstanceId(dynamicObject.getString("instance_name"));
                instanceReg.setIp(dynamicObject.getString("ip_address"));
                instanceReg.setWebPort(dynamicObject.getInt("web_port"));
                instanceReg.setMonitorPort(dynamicObject.getInt("monitor_port"));
                instanceReg.setNodePath(dynamicObject.getString("node_path"));
                instanceReg.setValid(dynamicObject.getBoolean("valid"));
                instanceReg.setType(dynamicObject.getString("type"));
                // start_time is read as a string; when the column is null, the InstanceReg keeps
                // no start time instead of failing in the parse.
                String time = dynamicObject.getString("start_time");
                if (time != null) {
                    instanceReg.setStartTime(LocalDateTime.parse(time,dtf));
                }

                instanceRegs.add(instanceReg);
            }
        }
        return instanceRegs;
    }

    /**
     * Builds a new DynamicObject that carries the existing id and every column, then passes all of
     * them to SaveServiceHelper.update in a single call. A null start time is simply left unset on
     * the object.
     */
    private void update(List<InstanceReg> instanceRegList) {
        List<DynamicObject> dynamicObjectList = new ArrayList<>(16);
        for (InstanceReg instanceReg : instanceRegList) {
            DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entity);
            dynamicObject.set("id", instanceReg.getId());
            dynamicObject.set("cluster_name", instanceReg.getClusterName());
            dynamicObject.set("app_name", instanceReg.getAppName());
            dynamicObject.set("config_app_name", instanceReg.getConfigAppName());
            dynamicObject.set("instance_name", instanceReg.getInstanceId());
            dynamicObject.set("ip_address", instanceReg.getIp());
            dynamicObject.set("web_port", instanceReg.getWebPort());
            dynamicObject.set("monitor_port", instanceReg.getMonitorPort());

            //按系统默认时区将LocalDateTime转换为Date后保存
            if (instanceReg.getStartTime() != null){
                Date time = Date.from(instanceReg.getStartTime().atZone(ZoneId.systemDefault()).toInstant());
                dynamicObject.set("start_time", time);
            }
            dynamicObject.set("valid", instanceReg.isValid());
            dynamicObject.set("node_path", instanceReg.getNodePath());
            dynamicObject.set("host_name", instanceReg.getHostName());
            dynamicObject.set("type", instanceReg.getType());
            // Both update and insert write status A for every record, because InstanceReg carries
            // no status of its own.
            dynamicObject.set("status", "A");
            dynamicObjectList.add(dynamicObject);
        }
        DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[]{});
        SaveServiceHelper.update(dynamicObjects);
    }

    /**
     * Mirrors update, but it leaves id unset and passes the objects to SaveServiceHelper.save
     * instead of update.
     */
    private void insert(List<InstanceReg> instanceRegList) {
        List<DynamicObject> dynamicObjectList = new ArrayList<>(16);
        for (InstanceReg instanceReg : instanceRegList) {
            DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entity);
            dynamicObject.set("cluster_name", instanceReg.getClusterName());
            dynamicObject.set("app_name", instanceReg.getAppName());
            dynamicObject.set("config_app_name", instanceReg.getConfigAppName());
            dynamicObject.set("instance_name", instanceReg.getInstanceId());
            dynamicObject.set("ip_address", instanceReg.getIp());
            dynamicObject.set("web_port", instanceReg.getWebPort());
            dynamicObject.set("monitor_port", instanceReg.getMonitorPort());
            if (instanceReg.getStartTime() != null){
                Date time = Date.from(instanceReg.getStartTime().atZone(ZoneId.systemDefault()).toInstant());
                dynamicObject.set("start_time", time);
            }
            dynamicObject.set("valid", instanceReg.isValid());
            dynamicObject.set("node_path", instanceReg.getNodePath());
            dynamicObject.set("host_name", instanceReg.getHostName());
            dynamicObject.set("type", instanceReg.getType());
            dynamicObject.set("status", "A");
            dynamicObjectList.add(dynamicObject);
        }
        DynamicObject[] dynamicObjects = dynamicObjectList.toArray(new DynamicObject[]{});
        SaveServiceHelper.save(dynamicObjects);
    }
}
