package com.velrator.smc.internal.service.device.interruptinformation;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.interruptinformation.parser.InterruptResource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the interrupts and interrupt functions of one device by id, in the order the parser
 * registered them. It is filled when constructed.
 */
public class InterruptInformationServiceEntry implements IInterruptInformationServiceEntry {

	private String deviceId;
	private InterruptResource resource;
	private Map<String, IInterruptInformation> interrupts = new LinkedHashMap<String, IInterruptInformation>();
	private Map<String, IInterruptFunction> functions = new LinkedHashMap<String, IInterruptFunction>();

	public InterruptInformationServiceEntry(String deviceId) {
		this.deviceId = deviceId;
		parseInterrupt();
	}

	@Override
	public String getDevice() {
		return deviceId;
	}

	@Override
	public boolean containsInterrupt(String id) {
		return interrupts.containsKey(id);
	}

	@Override
	public IInterruptInformation getInterrupt(String id) {
		return interrupts.get(id);
	}

	@Override
	public void registerInterrupt(IInterruptInformation interrupt) {
		interrupts.put(interrupt.getId(), interrupt);
	}

	@Override
	public Collection<IInterruptInformation> getInterrupts() {
		return Collections.unmodifiableCollection(interrupts.values());
	}

	@Override
	public boolean containsFunction(String id) {
		return functions.containsKey(id);
	}

	@Override
	public IInterruptFunction getFunction(String id) {
		return functions.get(id);
	}

	@Override
	public void registerFuntion(IInterruptFunction function) {
		functions.put(function.getId(), function);
	}

	@Override
	public Collection<IInterruptFunction> getFunctions() {
		return Collections.unmodifiableCollection(functions.values());
	}

	@Override
	public Collection<IInterruptFunction> getAllocatedFunctions(String id) {
		// An unknown interrupt id throws NullPointerException; check with containsInterrupt first.
		return interrupts.get(id).getAllocatedFunctions();
	}

	@Override
	public void relocate(IInterruptFunction function, IInterruptInformation newInterrupt) {
		// Only the interrupt id is stored; the function resolves it among its own interrupts.
		functions.get(function.getId()).setInterruptAllocate(newInterrupt.getId());
	}

	@Override
	public void release() {
		interrupts.clear();
		functions.clear();
		// The maps are emptied first, then the resource is told this entry no longer uses it.
		resource.release(this);
	}

	private void parseInterrupt() {
		// The resource fetched here is the one released in release.
		resource = InterruptResource.getResource(deviceId);
		resource.parser(this);
	}
}
