/*
 * Per-project store of interrupts and interrupt functions, each looked up by string id. The
 * register methods add entries and the contains and get methods query them. relocate moves a
 * function onto a different interrupt.
 */
package com.velrator.smc.service.device.interruptinformation;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

public interface IInterruptInformationServiceEntry extends ISMCServiceEntry {

	String getDevice();

	boolean containsInterrupt(String id);

	IInterruptInformation getInterrupt(String id);

	void registerInterrupt(IInterruptInformation pin);

	Collection<IInterruptInformation> getInterrupts();

	boolean containsFunction(String id);

	IInterruptFunction getFunction(String id);

	void registerFuntion(IInterruptFunction function);

	Collection<IInterruptFunction> getFunctions();

	Collection<IInterruptFunction> getAllocatedFunctions(String id);

	void relocate(IInterruptFunction funcion, IInterruptInformation newPin);

}
