package com.velrator.smc.tools.system.rx;

/**
 * One saved option of the System page (id, name, selected item id and item name from the project
 * file) and the result of matching it against the current device's options.
 */
public class Tracker {
	private String id;
	private String name;
	private String sourceValue;
	private String sourceName;
	private String targetValue;
	private String targetName;
	private boolean success;
	private String status;

	public Tracker(String id, String name, String sourceValue, String sourceName) {
		this.id = id;
		this.name = name;
		this.sourceValue = sourceValue;
		this.sourceName = sourceName;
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

	public String getSourceName() {
		return sourceName;
	}

	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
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
