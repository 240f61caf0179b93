/*
 * Store of peripherals by string id. Headless peripherals are kept apart, each kind with its own
 * register, contains and get methods.
 */
package com.velrator.smc.service.device.peripheralinformation;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

public interface IPeripheralInformationServiceEntry extends ISMCServiceEntry {

	boolean containsPeripheral(String id);

	IPeripheralInformation getPeripheral(String id);

	Collection<IPeripheralInformation> getPeripherals();

	boolean containsHeadlessPeripheral(String id);

	IPeripheralInformation getHeadlessPeripheral(String id);

	Collection<IPeripheralInformation> getHeadlessPeripherals();

	void registerPeripheral(IPeripheralInformation peripheral);

	void registerHeadlessPeripheral(IPeripheralInformation peripheral);
}
