package kd.ebg.note.common.framework.services;

import com.google.common.base.Preconditions;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.annotation.Service;
import kd.ebg.egf.common.model.bank.login.BankLoginConfigKey;
import kd.ebg.note.common.utils.SpringContextUtil;

@Service
public class BankConfigService {

    public static BankConfigService getInstance() {
        return SpringContextUtil.getBean(BankConfigService.class);
    }


    public String getBankConfigValue(BankLoginConfigKey key) {
        Preconditions.checkNotNull(key, ResManager.loadKDString("传入的主键不能为空。", "BankConfigService_0", "ebg-note-common", new Object[0]));
        return null;
    }
}
