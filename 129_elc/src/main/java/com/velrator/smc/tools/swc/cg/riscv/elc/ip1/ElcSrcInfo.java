/*
 * Holds the resource id, item id, English name, Japanese name and register value of one event link
 * source. Each getter and setter reads or writes one field unchanged, so a field is null until it
 * is set.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

/**
 * One EventItem of the ELC info file: an event link source, as GetElcInfo reads it.
 */
public class ElcSrcInfo {
    private String resourceId;
    private String itemId;
    private String enName;
    private String jpName;
    /**
     * Kept as a String, and nothing here parses or checks it.
     */
    private String regValue;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getJpName() {
        return jpName;
    }

    public void setJpName(String jpName) {
        this.jpName = jpName;
    }

    public String getRegValue() {
        return regValue;
    }

    public void setRegValue(String regValue) {
        this.regValue = regValue;
    }
}
