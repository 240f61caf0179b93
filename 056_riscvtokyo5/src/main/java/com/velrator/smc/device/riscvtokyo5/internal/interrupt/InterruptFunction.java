/*
 * Wraps one parsed function record as an interrupt function and links it to every interrupt record
 * that lists it. readFunctions walks an interrupt's raw functions. It reuses a function already
 * registered under the same ID, or creates and registers a new one, and then links the function
 * and the interrupt both ways. A function listed under several interrupts keeps them all, and the
 * allocate ID picks which one getAllocate returns.
 */
package com.velrator.smc.device.riscvtokyo5.internal.interrupt;

import com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptFunction;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptFunctionType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InterruptFunction implements IRISCVInterruptFunction {
	private RawInterruptFunction rawInterruptFunc;
	/**
	 * Linked interrupts keyed by interrupt ID.
	 */
	private Map<String, IInterruptInformation> iInterruptInfos;
	private InterruptFunctionType type;
	/**
	 * Interrupt ID that getAllocate looks up when more than one interrupt is linked; set by
	 * readFunctions.
	 */
	private String allocate = "";
	/**
	 * Parsed share IDs, built on first call to getShares and then reused.
	 */
	private Set<String> shares;

	public InterruptFunction(final RawInterruptFunction rawInterruptFunc) {
		this.rawInterruptFunc = rawInterruptFunc;
		this.iInterruptInfos = new HashMap<String, IInterruptInformation>();
		this.type = InterruptFunctionType.NORMAL;		
	}
	
	/**
	 * Example: function F is listed under interrupts A and B. The pass for A creates and registers
	 * F; the pass for B finds F by ID and adds B to its map. If both records mark F allocated, the
	 * later call overwrites allocate, so B wins.
	 */
	public static void readFunctions(IInterruptInformationServiceEntry interruptEntry, InterruptInformation interruptInfo, RawInterruptInformation interrupt) {
		for (RawInterruptFunction function : interrupt.getFunction()) {
			InterruptFunction interruptFunc;
			String functionId = function.getId();
			if (interruptEntry.containsFunction(functionId)) {
				// The cast needs the registered function to be an InterruptFunction; any other
				// type throws ClassCastException.
				interruptFunc = (InterruptFunction) interruptEntry.getFunction(functionId);
			} else {
				interruptFunc = new InterruptFunction(function);
				interruptEntry.registerFuntion(interruptFunc);
			}
			interruptInfo.addFunction(interruptFunc);
			interruptFunc.addIInterruptInfo(interruptInfo);
			// getAllocated is true unless the attribute is exactly "false", so a missing attribute
			// counts as allocated.
			if (function.getAllocated()) {
				interruptFunc.setInterruptAllocate(interruptInfo.getId());
			}
		}
	}

	private void setAllocate(String allocate) {
		this.allocate = allocate;
	}

	public String getId() {
		return rawInterruptFunc.getId();
	}

	public String getName() {
		return rawInterruptFunc.getInterruptName();
	}

	/**
	 * Return true if function's ID in the arguments is relation with this
	 * function
	 */
	public boolean isShare(String functionId) {
		return getShares().contains(functionId);
	}

	/**
	 * Splits the share text on semicolons, trims each part and drops empty ones: " A; B;;" gives
	 * {A, B}. An unset attribute yields an empty set. Callers get a read-only view of the cached
	 * set.
	 */
	private Set<String> getShares() {
		if (shares == null) {
			shares = new HashSet<>();
			for (String element : rawInterruptFunc.getShare().split(";")) {
				element = element.trim();
				if (!"".equals(element)) {
					shares.add(element);
				}
			}
		}
		return Collections.unmodifiableSet(shares);
	}

	@Override
	public IInterruptInformation getAllocate() {
		// With exactly one linked interrupt it is returned whatever allocate holds. Otherwise
		// allocate is looked up in the map, giving null when it names no linked interrupt or the
		// map is empty.
		if (iInterruptInfos.size() == 1) {
			List<IInterruptInformation> iInterruptInfo = new ArrayList<>(this.iInterruptInfos.values());
			return iInterruptInfo.get(0);
		} else {
			return iInterruptInfos.get(this.allocate);
		}
	}

	public Collection<IInterruptInformation> getInterrupts() {
		// Live view of the map's values, so later links show up in it.
		return this.iInterruptInfos.values();
	}

	public void setInterruptAllocate(String interruptId) {
		setAllocate(interruptId);
	}

	public void addIInterruptInfo(IInterruptInformation interruptInfo) {
		// Keyed by ID, so linking the same interrupt again keeps one entry.
		this.iInterruptInfos.put(interruptInfo.getId(), interruptInfo);
	}

	@Override
	public InterruptFunctionType getType() {
		return this.type;
	}

	@Override
	public String getNo() {
		return rawInterruptFunc.getNo();
	}

	@Override
	public String getPeripheralName() {
		return rawInterruptFunc.getPeripheralName();
	}

	@Override
	public boolean getDTCTrigger() {
		return rawInterruptFunc.getDTCTrigger();
	}

	@Override
	public boolean getDMACTrigger() {
		return rawInterruptFunc.getDMACTrigger();
	}

	@Override
	public String getTriggerDescription() {
		return rawInterruptFunc.getTriggerDescription();
	}

}
