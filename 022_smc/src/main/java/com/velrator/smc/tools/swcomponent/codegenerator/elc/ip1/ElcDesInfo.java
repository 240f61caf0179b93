package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

/**
 * @file ElcDesInfo.java
 * @brief ElcDesInfo.java.
 */
public class ElcDesInfo {
    /** Module ID.*/
    private String moduleId;
    /** ENName.*/
    private String enName;
    /** JPName.*/
    private String jpName;
    /** RegisterName.*/
    private String regName;
    /** Bit name.*/
    private String bitName;
    /** Operation type.*/
    private String opType;
    /** Peripheral.*/
    private String peripheral;

    /**
     * @brief retrieve Module ID .
      * @return Module ID.
     */
    public String getModuleId() {
        // Serves as the item ID in the destination resource and port options. All fields stay null
        // until set, and no value is checked.
        return this.moduleId;
    }

    /**
     * @brief set Module ID.
      * @param moduleId: Module ID.
     */
    public void setModuleId(final String moduleId) {
        this.moduleId = moduleId;
    }

    /**
    * @brief retrieve ENName.
     * @return ENName.
    */
    public String getEnName() {
        // The English or Japanese name is chosen by the default locale language when items are
        // built.
        return this.enName;
    }

    /**
     * @brief set ENName.
      * @param enName : ENName.
    */
    public void setEnName(final String enName) {
        this.enName = enName;
    }

    /**
     * @brief retrieve JPName.
     * @return JPName.
    */
    public String getJpName() {
        // Shown only when the default locale language is "ja".
        return this.jpName;
    }
    
    /**
     * @brief set JPName.
      * @param jpName : JPName.
    */
    public void setJpName(final String jpName) {
        this.jpName = jpName;
    }

    /**
     * @brief retrieve RegisterName.
     * @return RegisterName.
    */
    public String getRegName() {
        return this.regName;
    }

    /**
     * @brief set RegisterName.
      * @param regName : RegisterName.
    */
    public void setRegName(final String regName) {
        this.regName = regName;
    }

    /**
     * @brief retrieve bit name.
     * @return bit name.
    */
    public String getBitName() {
        return this.bitName;
    }

    /**
     * @brief set bit name.
      * @param bitName : bit name.
    */
    public void setBitName(final String bitName) {
        this.bitName = bitName;
    }

    /**
    * @brief retrieve operation type.
    * @return operation type.
    */
    public String getOpType() {
        return this.opType;
    }

    /**
     * @brief set operation type.
      * @param opType : operation type.
    */
    public void setOpType(final String opType) {
        this.opType = opType;
    }

    /**
     * @brief retrieve peripheral.
     * @return peripheral.
    */
    public String getPeripheral() {
        return this.peripheral;
    }

    /**
     * @brief set peripheral.
      * @param peripheral : peripheral.
    */
    public void setPeripheral(final String peripheral) {
        this.peripheral = peripheral;
    }
}
