/*
 * Maps each outcome of a front request to a short code string and a localizable message. The
 * outcomes are success, security component failure, microservice call failure, business failure
 * and front-processing failure.
 */
package kd.ebg.note.common.front.api.biz;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum EBResponseCode {
    BIZ_SUCCESS("success", new MultiLangEnumBridge("业务处理成功", "EBResponseCode_0", "ebg-note-common")),
    SECURITY_ERROR("security_error", new MultiLangEnumBridge("安全组件异常", "EBResponseCode_1", "ebg-note-common")),
    DUBBO_ERROR("dubbo_error", new MultiLangEnumBridge("微服务调用异常。", "EBResponseCode_2", "ebg-note-common")),
    BIZ_ERROR("biz_error", new MultiLangEnumBridge("业务处理异常", "EBResponseCode_3", "ebg-note-common")),
    BASE_ERROR("base_error", new MultiLangEnumBridge("前置处理异常", "EBResponseCode_4", "ebg-note-common"));



    private String responseCode;
    private MultiLangEnumBridge responseMessage;

    EBResponseCode(String responseCode, MultiLangEnumBridge responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Resolves the text through the bridge on every call instead of keeping the resolved string in
     * the constant.
     */
    public String getResponseMessage() { return responseMessage.loadKDString();  }


}
