package kd.ebg.note.common.framework.services;

import com.google.common.base.Preconditions;

import kd.bos.dataentity.resource.ResManager;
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


    public static BankInterfaceRouteService getInstance() {
        return SpringContextUtil.getBean(BankInterfaceRouteService.class);
    }

    public BankInterfaceRoute getRoute(String customID, String bankVersionID, String interfaceName) {
        Preconditions.checkArgument(StrUtil.isNotBlank(customID), ResManager.loadKDString("customID 不能为空。", "BankInterfaceRouteService_0", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(StrUtil.isNotBlank(bankVersionID), ResManager.loadKDString("bankVersionID 不能为空。", "BankInterfaceRouteService_1", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(StrUtil.isNotBlank(interfaceName), ResManager.loadKDString("interfaceName 不能为空。", "BankInterfaceRouteService_2", "ebg-note-common", new Object[0]));
        BankInterfaceRouteKey key = new BankInterfaceRouteKey();
        key.setCustomID(customID);
        key.setBankVersionID(bankVersionID);
        key.setInterfaceName(interfaceName);
        BankInterfaceRoute route = null;

        return route;
    }

}
