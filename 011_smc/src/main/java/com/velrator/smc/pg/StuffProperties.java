/*
 * Mutable input for GeneralStuff: a device id, the configuration ids to create, and string
 * properties keyed by option or type id.
 */
package com.velrator.smc.pg;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class StuffProperties {
	private String deviceId;
	private String toolchainId;
	/**
	 * Kept in insertion order, so the first id added becomes the active configuration in the
	 * generated file; duplicates are kept.
	 */
	private Collection<String> configurations;
	private Map<String, String> properties;

	public StuffProperties() {
		this.configurations = new LinkedList<String>();
		this.properties = new HashMap<String, String>();
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getToolchainId() {
		return toolchainId;
	}

	public void setToolchainId(String toolchainId) {
		this.toolchainId = toolchainId;
	}

	public Collection<String> getConfigurations() {
		// Returns the live list, so callers can change it directly.
		return this.configurations;
	}

	public void addConfiguration(String configuration) {
		this.configurations.add(configuration);
	}

	public boolean containsProperty(String key) {
		return this.properties.containsKey(key);
	}

	public String getProperty(String key) {
		return this.properties.get(key);
	}

	/**
	 * A second value for the same key replaces the first.
	 */
	public void addProperty(String key, String value) {
		this.properties.put(key, value);
	}
}
