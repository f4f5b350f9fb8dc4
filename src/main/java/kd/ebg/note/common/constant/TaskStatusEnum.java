/*
 * Task-stage constants, each holding a numeric id, a localized label resolved through
 * MultiLangEnumBridge whenever getCnName is called, and an English code equal to the constant
 * name.
 */
package kd.ebg.note.common.constant;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

/**
 * 任务处理阶段
 */
public enum TaskStatusEnum {

    /**
     * Ids start at 1 and rise by one in declaration order up to FAILED at 11, so CREATE is 1 and
     * FINISH is 10. Code that stores or compares these ids depends on those values and not on
     * ordinal(), which starts at 0.
     */
    CREATE(1, new MultiLangEnumBridge("创建", "TaskStatusEnum_0", "ebg-note-common"), "CREATE"),
    PROCESSING(2, new MultiLangEnumBridge("预处理中", "TaskStatusEnum_1", "ebg-note-common"), "PROCESSING"),
    COMPLETED(3, new MultiLangEnumBridge("预处理完成", "TaskStatusEnum_2", "ebg-note-common"), "COMPLETED"),
    DOWNLOADING(4, new MultiLangEnumBridge("下载中", "TaskStatusEnum_3", "ebg-note-common"), "DOWNLOADING"),
    DOWNLOADED(5, new MultiLangEnumBridge("下载完成", "TaskStatusEnum_4", "ebg-note-common"), "DOWNLOADED"),
    RETRYING(6, new MultiLangEnumBridge("失败待重试", "TaskStatusEnum_5", "ebg-note-common"), "RETRYING"),
    CHECKING(7, new MultiLangEnumBridge("完整度检查中", "TaskStatusEnum_6", "ebg-note-common"), "CHECKING"),
    CHECKED(8, new MultiLangEnumBridge("完整度检查完成。", "TaskStatusEnum_7", "ebg-note-common"), "CHECKED"),
    MATCHING(9, new MultiLangEnumBridge("回单码匹配中", "TaskStatusEnum_8", "ebg-note-common"), "MATCHING"),
    FINISH(10, new MultiLangEnumBridge("完成", "TaskStatusEnum_9", "ebg-note-common"), "FINISH"),
    FAILED(11, new MultiLangEnumBridge("失败", "TaskStatusEnum_10", "ebg-note-common"), "FAILED");


    TaskStatusEnum(int id, MultiLangEnumBridge cnName, String enName) {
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
        // The label is loaded from its resource key on each call rather than kept as a string in
        // the field.
        return this.cnName.loadKDString();
    }

    public String getEnName() {
        return this.enName;
    }
}
