package kd.ebg.note.common.model.constant;

/**
 * Status and enable-flag codes as stored in entity fields.
 */
public interface CosmicConstants {
    //单据状态——已审核
    String STATUS_AUDITED = "C";//已审核
    //启用状态
    String ENABLE_ENABLE = "1";//启用
    String ENABLE_DISABLE = "0";//禁用
    /**
     * A single space character, not an empty string.
     */
    String emptySplit = " ";//空格
}
