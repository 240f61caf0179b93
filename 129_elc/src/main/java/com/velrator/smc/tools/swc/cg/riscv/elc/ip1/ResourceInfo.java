package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

/**
 * One ResourceItem of the ELC info file, as GetElcInfo reads it. moduleIds is the raw,
 * comma-separated list of the modules the resource can link to.
 */
public class ResourceInfo {
    private String resourceId;
    private String enName;
    private String jpName;
    private String moduleIds;
    private String regValue;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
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

    public String getModuleIds() {
        return moduleIds;
    }

    public void setModuleIds(String moduleIds) {
        this.moduleIds = moduleIds;
    }

    public String getRegValue() {
        return regValue;
    }

    public void setRegValue(String regValue) {
        this.regValue = regValue;
    }
}
