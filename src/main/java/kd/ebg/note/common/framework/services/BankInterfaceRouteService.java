/*
 * Finds which handler class serves a named bank interface for one customer and bank version, using
 * the aqap_interface_route entity. getRoute checks its three arguments and queries with all of
 * them as equality filters. It then copies the first matching row's columns, plus a key built from
 * the same arguments, into a BankInterfaceRoute. Callers reach the shared bean through
 * getInstance.
 */
package kd.ebg.note.common.framework.services;

import com.google.common.base.Preconditions;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.utils.string.StrUtil;
import kd.ebg.note.common.model.BankInterfaceRoute;
import kd.ebg.note.common.model.BankInterfaceRouteKey;
import kd.ebg.note.common.utils.SpringContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service
public class BankInterfaceRouteService {


    private static Logger logger = LoggerFactory.getLogger(BankInterfaceRouteService.class);

    private static final String ROUTE_ENTITY = "aqap_interface_route";
    /**
     * Comma-separated columns passed to the query. Each name must match a getString key read in
     * getRoute, so a new route field has to be added in both places.
     */
    private static final String ROUTE_PROPERTIES = "class_name, sub_biz_match_value, sub_biz_match_type, use_match_value, use_match_type, "
            + "explanation_match_value, explanation_match_type, ext_data";


    public static BankInterfaceRouteService getInstance() {
        return SpringContextUtil.getBean(BankInterfaceRouteService.class);
    }

    public BankInterfaceRoute getRoute(String customID, String bankVersionID, String interfaceName) {
        // Each check throws Guava's IllegalArgumentException with a localized message naming the
        // argument, so no query runs with a blank identifier.
        Preconditions.checkArgument(StrUtil.isNotBlank(customID), ResManager.loadKDString("customID 不能为空。", "BankInterfaceRouteService_0", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(StrUtil.isNotBlank(bankVersionID), ResManager.loadKDString("bankVersionID 不能为空。", "BankInterfaceRouteService_1", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(StrUtil.isNotBlank(interfaceName), ResManager.loadKDString("interfaceName 不能为空。", "BankInterfaceRouteService_2", "ebg-note-common", new Object[0]));
        // The key is filled from the arguments rather than from the row, so the returned route
        // carries exactly the identifiers the caller asked for.
        BankInterfaceRouteKey key = new BankInterfaceRouteKey();
        key.setCustomID(customID);
        key.setBankVersionID(bankVersionID);
        key.setInterfaceName(interfaceName);
        BankInterfaceRoute route = null;
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query(ROUTE_ENTITY, ROUTE_PROPERTIES,
                new QFilter[]{new QFilter("custom_id", "=", customID),
                        new QFilter("bank_version_id", "=", bankVersionID),
                        new QFilter("interface_name", "=", interfaceName)});
        // With no match the method returns null instead of throwing, and callers must handle the
        // missing route. With several matches only the first row is copied.
        if (!dynamicObjects.isEmpty()) {
            DynamicObject dynamicObject = dynamicObjects.get(0);
            route = new BankInterfaceRoute();
            route.setKey(key);
            route.setClassName(dynamicObject.getString("class_name"));
            route.setSubBizMatchValue(dynamicObject.getString("sub_biz_match_value"));
            route.setSubBizMatchType(dynamicObject.getString("sub_biz_match_type"));
            route.setUseMatchValue(dynamicObject.getString("use_match_value"));
            route.setUseMatchType(dynamicObject.getString("use_match_type"));
            route.setExplanationMatchValue(dynamicObject.getString("explanation_match_value"));
            route.setExplanationMatchType(dynamicObject.getString("explanation_match_type"));
            // ext_data is kept as the raw stored string; this method does not parse it.
            route.setExtData(dynamicObject.getString("ext_data"));
        }
        return route;
    }

}
