package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

/**
 * One Module of the event link information file: a link destination and the value its ELSELR
 * register takes.
 */
public class ElcDesInfo {
    private String moduleId;
    private String enName;
    private String jpName;
    private String regValue;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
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
