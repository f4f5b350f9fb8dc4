/*
 * Holds a customer certificate: file name and content, password, certificate ID, expiry time and
 * alert settings. It has plain getters and setters and no checks.
 */
package kd.ebg.note.common.model;

import java.time.LocalDateTime;

public class CertInfo {
    private String customID;
    private LocalDateTime expireTime;
    /**
     * Exposed through isAlert and setAlert rather than getIsAlert, following the JavaBean rule for
     * boolean properties.
     */
    private boolean isAlert;
    /**
     * Kept as a string, so callers must parse it before doing any date arithmetic.
     */
    private String alertDay;
    private String fileName;
    /**
     * The content is held as text, not bytes, so binary certificate data has to be encoded to text
     * before it is stored here.
     */
    private String fileContent;
    private String certPassword;
    private String certID;

    public String getCertID() {
        return certID;
    }

    public void setCertID(String certID) {
        this.certID = certID;
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public LocalDateTime getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(LocalDateTime expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    public String getAlertDay() {
        return alertDay;
    }

    public void setAlertDay(String alertDay) {
        this.alertDay = alertDay;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getCertPassword() {
        return certPassword;
    }

    public void setCertPassword(String certPassword) {
        this.certPassword = certPassword;
    }
}
