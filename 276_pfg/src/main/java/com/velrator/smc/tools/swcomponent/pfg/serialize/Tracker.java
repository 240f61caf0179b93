package com.velrator.smc.tools.swcomponent.pfg.serialize;

/**
 * One saved option (id, name and value from the project file) and the result of matching it
 * against the current settings.
 */
public class Tracker {
	private String id;
	private String name;
	private String sourceValue;
	private String targetValue;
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
