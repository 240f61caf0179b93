/*
 * Holds the peripherals read for one device id in two insertion-ordered maps keyed by peripheral
 * id: one holds every peripheral at any depth, the other only the top-level (headless) ones. The
 * constructor fetches the device's PeripheralResource and passes this entry to its parser call,
 * which fills the maps through the register methods. release empties both maps and then hands the
 * entry back to the same resource.
 */
package com.velrator.smc.internal.service.device.peripheralinformation;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.parser.PeripheralResource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PeripheralInformationServiceEntry implements IPeripheralInformationServiceEntry{
	private String deviceId = null;
	private PeripheralResource resource = null;
	private Map<String, IPeripheralInformation> peripherals = new LinkedHashMap<String, IPeripheralInformation>();
	private Map<String, IPeripheralInformation> headlessPeripherals = new LinkedHashMap<String, IPeripheralInformation>();
	
	public PeripheralInformationServiceEntry(String deviceId){
		this.deviceId = deviceId;
		parsePeripheral();
	}

	@Override
	public boolean containsPeripheral(String id) {
		return peripherals.containsKey(id);
	}

	@Override
	public IPeripheralInformation getPeripheral(String id) {
		return peripherals.get(id);
	}

	@Override
	public Collection<IPeripheralInformation> getPeripherals() {
		// The view is read-only but live, so it shows later registrations and is empty after
		// release.
		return Collections.unmodifiableCollection(peripherals.values());
	}
	
	@Override
	public boolean containsHeadlessPeripheral(String id) {
		return headlessPeripherals.containsKey(id);
	}

	@Override
	public IPeripheralInformation getHeadlessPeripheral(String id) {
		return headlessPeripherals.get(id);
	}

	@Override
	public Collection<IPeripheralInformation> getHeadlessPeripherals() {
		return Collections.unmodifiableCollection(headlessPeripherals.values());
	}

	@Override
	public void registerPeripheral(IPeripheralInformation peripheral) {
		// A peripheral whose id is already present replaces the earlier one but keeps that one's
		// place in iteration order, as LinkedHashMap does when a key is re-inserted.
		peripherals.put(peripheral.getId(), peripheral);
	}

	@Override
	public void registerHeadlessPeripheral(IPeripheralInformation peripheral) {
		headlessPeripherals.put(peripheral.getId(), peripheral);
	}

	@Override
	public void release() {
		releasePeripheral();
	}

	private void parsePeripheral() {
		resource = PeripheralResource.getResource(deviceId);
		resource.parser(this);
	}

	private void releasePeripheral() {
		peripherals.clear();
		headlessPeripherals.clear();
		resource.release(this);
	}
}
