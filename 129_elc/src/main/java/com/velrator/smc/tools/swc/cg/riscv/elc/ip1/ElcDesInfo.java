/*
 * Holds the module id, English name, Japanese name and register name of one event link destination
 * as plain strings. Each getter and setter reads or writes one field with no check, so a field is
 * null until it is set.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

/**
 * One Module of the ELC info file: an event link destination, as GetElcInfo reads it.
 */
public class ElcDesInfo {
    private String moduleId;
    private String enName;
    private String jpName;
    private String regName;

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

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }
}
