/*
 * Base for bank plugins. Subclasses implement metaDataInit and baseConfigInit, which assign the
 * protected fields, as DemoBankPlugin does. Until those run, every reference field is null and
 * timeout is 0.
 */
package kd.ebg.note.common.framework.bank.meta;

import java.util.List;

/**
 * 银行插件的元数据，由插件在 metaDataInit()/baseConfigInit() 中填写
 */
public abstract class BankMetaDataInfo {
    //银行简码
    protected String bankShortName;
    protected String bankName;
    protected String bankVersionID;
    protected String bankVersionName;
    protected String description;
    //银行别名
    protected List<String> keyNames;

    //前置机连接参数
    protected String host;
    protected String port;
    protected String protocol;
    protected int timeout;
    protected String charset;

    /**
     * 填写银行版本元数据
     */
    public abstract void metaDataInit();

    /**
     * 填写前置机连接参数
     */
    public abstract void baseConfigInit();
}
