package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

/**
 * One EventItem of the event link information file: a link source and the ELSELR register it
 * sets.
 */
public class ElcSrcInfo {
    private String itemId;
    private String enName;
    private String jpName;
    private String regName;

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

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }
}
