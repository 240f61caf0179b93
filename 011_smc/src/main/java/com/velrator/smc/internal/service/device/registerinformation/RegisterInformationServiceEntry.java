/*
 * Holds one device's registers, looked up by ID. Construction fetches the device's
 * RegisterResource and asks it to parse into this entry. Release clears the map and tells that
 * same resource to release this entry, so release must come after construction.
 */
package com.velrator.smc.internal.service.device.registerinformation;

import com.velrator.smc.service.device.registerinformation.IRegisterInformation;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;
import com.velrator.smc.service.device.registerinformation.parser.RegisterResource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterInformationServiceEntry implements IRegisterInformationServiceEntry {

	private String deviceId;
	private RegisterResource resource;
	/**
	 * Keyed by register ID and kept in insertion order, so getRegisters lists registers in the
	 * order they were added.
	 */
	private Map<String, IRegisterInformation> regsmap;

	{
		// The instance initializer runs before the constructor body, so the map already exists
		// when parseRegister fills it.
		regsmap = new LinkedHashMap<String, IRegisterInformation>();
	}

	public RegisterInformationServiceEntry(String deviceId) {
		this.deviceId = deviceId;
		parseRegister();
	}

	public Collection<IRegisterInformation> getRegisters() {
		// This read-only view is backed by the map, so it shows later changes while callers cannot
		// modify it.
		return Collections.unmodifiableCollection(regsmap.values());
	}

	public IRegisterInformation getRegister(String ID) {
		// Returns null for an ID that is not in the map.
		return regsmap.get(ID);
	}

	@Override
	public void release() {
		releaseRegister();
	}

	private void parseRegister() {
		regsmap.clear();
		resource = RegisterResource.getResource(this.deviceId);
		resource.parse(this);
	}

	private void releaseRegister() {
		regsmap.clear();
		resource.release(this);
	}
}
