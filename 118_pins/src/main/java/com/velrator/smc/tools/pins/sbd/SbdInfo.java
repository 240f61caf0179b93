package com.velrator.smc.tools.pins.sbd;

/**
 * The class of SBD information.
 * 
 *
 */
public class SbdInfo {

    /** The configuration ID*/
    private String configurationId;
    /** The AltID*/
    private String altId;
    /** The peripheral*/
    private String peripheral;
    /** The core name*/
    private String coreName ="Unknown";
    /** The value of isUsedByDriver*/
    private String isUsedByDriver;
    /** The assigned function number*/
    private String assignedFunc;

    /**
     * Constructs SbdInfo with specified attributes.
     * 
     * @param configurationId The configuration ID.
     * @param altId The AltID.
     * @param peripheral The peripheral.
     * @param isUsedByDriver The value of isUsedByDriver.
     * @param assignedFunc The Assigned function number.
     */
    public SbdInfo(String configurationId, String altId, String peripheral, String isUsedByDriver,String assignedFunc) {
        // coreName is not a constructor argument. It starts as "Unknown" and keeps that value
        // unless a zone assignment in secure.azone sets it. Because of this, the project core list
        // can contain "Unknown".
        this.configurationId = configurationId;
        this.altId = altId;
        this.peripheral = peripheral;
        // Values are stored as read from the XML attributes, unparsed. An absent attribute arrives
        // as "" from getAttribute, not null.
        this.isUsedByDriver = isUsedByDriver;
        // assignedFunc holds the text after the first dot of configurationId, upper-cased, e.g.
        // "x.rxd" gives "RXD".
        this.assignedFunc = assignedFunc;
    }

    /**
     * Get the configuration ID.
     * 
     * @return the configurationId
     */
    public String getConfigurationId() {
        return configurationId;
    }

    /**
     * Set the configuration ID.
     * 
     * @param configurationId the configurationId to set
     */
    public void setConfigurationId(String configurationId) {
        this.configurationId = configurationId;
    }

    /**
     * Get the AltId.
     * 
     * @return the AltId.
     */
    public String getAltId() {
        return altId;
    }

    /**
     * Set the AltId;
     * 
     * @param altId the AltId to set
     */
    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * Get the peripheral.
     * 
     * @return the peripheral.
     */
    public String getPeripheral() {
        return peripheral;
    }

    /**
     * Set the peripheral.
     * 
     * @param peripheral the peripheral to set
     */
    public void setPeripheral(String peripheral) {
        this.peripheral = peripheral;
    }

    /**
     * Get the value of isUsedByDriver.
     * 
     * @return the value of isUsedByDriver.
     */
    public String getIsUsedByDriver() {
        return isUsedByDriver;
    }

    /**
     * Set the value of isUsedByDriver.
     * 
     * @param isUsedByDriver the value of isUsedByDriver to set
     */
    public void setIsUsedByDriver(String isUsedByDriver) {
        this.isUsedByDriver = isUsedByDriver;
    }

    /**
     * Get the core name.
     * 
     * @return the core name.
     */
    public String getCoreName() {
        return coreName;
    }

    /**
     * Set the core name.
     * 
     * @param coreName the core name to set
     */
    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }

    /**
     * @return the assignedFunc
     */
    public String getAssignedFunc() {
        return assignedFunc;
    }

    /**
     * @param assignedFunc Assigned function number
     */
    public void setAssignedFunc(String assignedFunc) {
        this.assignedFunc = assignedFunc;
    }

}
