/*
 * Match-status constants, each pairing a numeric id, a localized display label resolved through
 * MultiLangEnumBridge on every getCnName call, and a fixed English code string.
 */
package kd.ebg.note.common.constant;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 匹配状态
 */
public enum MatchStatusEnum {
    /**
     * Ids run 0, 1, 2 in declaration order, and each English code equals its constant name.
     */
    SATRT(0, new MultiLangEnumBridge("未开始匹配", "MatchStatusEnum_0", "ebg-note-common"), "SATRT"),
    SUCCESS(1, new MultiLangEnumBridge("匹配成功", "MatchStatusEnum_1", "ebg-note-common"), "SUCCESS"),
    FAIL(2, new MultiLangEnumBridge("匹配失败", "MatchStatusEnum_2", "ebg-note-common"), "FAIL"),;

    MatchStatusEnum(int id, MultiLangEnumBridge cnName, String enName) {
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
