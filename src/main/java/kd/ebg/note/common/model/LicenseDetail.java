/*
 * Plain record of one license entry: numeric id, creator and modifier IDs with their times, module
 * name and code, customer ID, bank version and bank login ID. It only stores values through
 * getters and setters.
 */
package kd.ebg.note.common.model;

import java.time.LocalDateTime;

public class LicenseDetail{

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String creatorid;
    private String modifierid;
    /**
     * LocalDateTime carries no time zone, so both timestamps are in whatever zone the writer used.
     */
    private LocalDateTime modifytime;
    private LocalDateTime createtime;
    private String moduleName;
    private String moduleCode;
    /**
     * The customer, bank version and login fields are free-form strings, and nothing here ties
     * them to other models.
     */
    private String customId;
    private String bankVersion;
    private String bankLoginId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreatorid() {
        return creatorid;
    }

    public void setCreatorid(String creatorid) {
        this.creatorid = creatorid;
    }

    public String getModifierid() {
        return modifierid;
    }

    public void setModifierid(String modifierid) {
        this.modifierid = modifierid;
    }

    public LocalDateTime getModifytime() {
        return modifytime;
    }

    public void setModifytime(LocalDateTime modifytime) {
        this.modifytime = modifytime;
    }

    public LocalDateTime getCreatetime() {
        return createtime;
    }

    public void setCreatetime(LocalDateTime createtime) {
        this.createtime = createtime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getBankVersion() {
        return bankVersion;
    }

    public void setBankVersion(String bankVersion) {
        this.bankVersion = bankVersion;
    }

    public String getBankLoginId() {
        return bankLoginId;
    }

    public void setBankLoginId(String bankLoginId) {
        this.bankLoginId = bankLoginId;
    }
}
