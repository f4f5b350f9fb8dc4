package kd.ebg.egf.common.framework.lang;

import kd.bos.dataentity.resource.ResManager;

/**
 * 替身：EBG 框架的枚举多语言桥，经 ResManager 取文本。
 */
public class MultiLangEnumBridge {
    private final String text;
    private final String resourceId;
    private final String systemType;

    public MultiLangEnumBridge(String text, String resourceId, String systemType) {
        this.text = text;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    public String loadKDString() {
        return ResManager.loadKDString(text, resourceId, systemType);
    }
}
