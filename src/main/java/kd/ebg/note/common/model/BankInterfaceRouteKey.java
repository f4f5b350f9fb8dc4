/*
 * Composite identifier for BankInterfaceRoute, made of customer ID, bank version ID and interface
 * name.
 */
package kd.ebg.note.common.model;

import java.io.Serializable;

/**
 * Serializable is required of classes used as an embedded JPA identifier.
 */
public class BankInterfaceRouteKey implements Serializable {

    /**
     * All three parts are free-form strings with no validation.
     */
    private String customID;
    private String bankVersionID;
    private String interfaceName;

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
