/*
 * Store of pins and pin functions keyed by string id. The register methods add each one under a
 * pin name, and relocate moves a function to another pin. The two release methods clear
 * allocations, one by pin and one by function.
 */
package com.velrator.smc.service.device.pininformation;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

public interface IPinInformationServiceEntry extends ISMCServiceEntry {

	boolean containsPin(String id);

	Collection<IPinInformation> getPins();

	IPinInformation getPin(String id);

	boolean containsFun(String id);

	IPinFunction getFun(String id);

	Collection<IPinFunction> getFuns();

	Collection<IPinFunction> getAllocatedFuns(String id);

	void relocate(IPinFunction oldPin, IPinInformation newPin);

	void releaseAllocatedFunsOnPin(String id);

	void releaseAllocatedFun(String id);

	void registerPinFunction(String pin, IPinFunction pf);

	void registerPinInformation(String pin, IPinInformation pif);
}
