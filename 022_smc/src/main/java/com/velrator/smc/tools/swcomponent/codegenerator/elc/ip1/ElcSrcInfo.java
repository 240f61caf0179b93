package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

/**
 * @file ElcSrcInfo.java
 * @brief One EventItem of the ELC event source information, as read by GetElcSrcInfo.
 */
public class ElcSrcInfo {
    /** Item ID.*/
    private String itemId;
    /** ENName.*/
    private String enName;
    /** JPName.*/
    private String jpName;
    /** Register value.*/
    private String regValue;

    /**
     * @brief retrieve item ID.
     * @return The item ID of the event in the source options.
     */
    public String getItemId() {
        return this.itemId;
    }

    /**
     * @brief set item ID.
     * @param itemId : item ID.
     */
    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    /**
     * @brief retrieve ENName.
     * @return ENName.
     */
    public String getEnName() {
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
     * @brief retrieve register value.
     * @return register value.
     */
    public String getRegValue() {
        return this.regValue;
    }

    /**
     * @brief set register value.
     * @param regValue : register value.
     */
    public void setRegValue(final String regValue) {
        this.regValue = regValue;
    }
}
