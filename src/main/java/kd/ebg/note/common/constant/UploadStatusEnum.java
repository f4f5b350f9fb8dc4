/*
 * Upload-status constants with ids 0 to 3, each pairing a localized label returned by getCnName
 * with an English code returned by getEnName.
 */
package kd.ebg.note.common.constant;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 上传任务状态枚举
 */
public enum UploadStatusEnum {

    /**
     * These English codes differ from the constant names: UN_UPLOAD returns "SATRT" and
     * UPLOAD_PROCESSING returns "PROCESSING", so a getEnName result cannot be passed to valueOf.
     */
    UN_UPLOAD(0, new MultiLangEnumBridge("未上传", "UploadStatusEnum_0", "ebg-note-common"), "SATRT"),
    UPLOAD_PROCESSING(1, new MultiLangEnumBridge("上传中", "UploadStatusEnum_1", "ebg-note-common"), "PROCESSING"),
    UPLOAD_SUCCESS(2, new MultiLangEnumBridge("上传完成", "UploadStatusEnum_2", "ebg-note-common"), "SUCCESS"),
    UPLOAD_FAIL(3, new MultiLangEnumBridge("上传失败", "UploadStatusEnum_3", "ebg-note-common"), "FAIL"),;


    UploadStatusEnum(int id, MultiLangEnumBridge cnName, String enName) {
        this.id = id;
        this.cnName = cnName;
        this.enName = enName;
    }

    private int id;
    private MultiLangEnumBridge cnName;
    private String enName;

    public int getId() {
        return this.id;
    }

    public String getCnName() {
        return this.cnName.loadKDString();
    }

    public String getEnName() {
        return this.enName;
    }
}
