/*
 * Peripheral channel filled through package-private setters and read through IPeripheralChannel;
 * its parent is set by the owning function when channels are added.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class PeripheralChannel extends BaseResource implements IPeripheralChannel {
	private String id;

	private String enName;

	private String jpName;

	private IPeripheralFunction parent;

	private Map<String, String> tagsMap;

	PeripheralChannel() {
		tagsMap = new HashMap<String, String>();
	}

	void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	void setEnName(String enName) {
		this.enName = enName;
	}

	void setJpName(String jpName) {
		this.jpName = jpName;
	}

	/**
	 * Uses the Japanese name when SMSUtility.isJpLocale() is true, otherwise the English one.
	 */
	public String getName() {
		return SMSUtility.isJpLocale() ? getJpName() : getEnName();
	}

	public String getEnName() {
		return enName;
	}

	public String getJpName() {
		// Falls back to the English name when the Japanese name is null or empty.
		return jpName == null || jpName.isEmpty() ? enName : jpName;
	}

	void setParent(IPeripheralFunction peripheralFun) {
		parent = peripheralFun;
	}

	public IPeripheralFunction getParent() {
		return parent;
	}

	/**
	 * Merges into the existing tags, with later keys overwriting earlier ones; null is ignored.
	 */
	void setTags(Map<String, String> tagsMap) {
		if (tagsMap == null) {
			return;
		}
		this.tagsMap.putAll(tagsMap);
	}

	/**
	 * Read-only view of the live map, so later setTags calls show through.
	 */
	public Map<String, String> getTags() {
		return Collections.unmodifiableMap(tagsMap);
	}
}
