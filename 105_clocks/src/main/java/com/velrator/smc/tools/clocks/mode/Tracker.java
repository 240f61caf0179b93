package com.velrator.smc.tools.clocks.mode;

/**
 * One migrated clock value: the id, name and value read from the saved project, and the value
 * found after loading with its result and status text.
 */
public class Tracker {
    private String id;
    private String name;
    private String sourceValue;
    private String targetValue;
    private String funId;
    private boolean success;
    private String status;

    public Tracker(String id, String name, String sourceValue) {
        this.id = id;
        this.name = name;
        this.sourceValue = sourceValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
