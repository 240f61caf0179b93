/*
 * Declares one interrupt: its id, number and vector address, the functions it can carry, and those
 * allocated to it.
 */
package com.velrator.smc.service.device.interruptinformation;

import java.util.Collection;

public interface IInterruptInformation {

	String getId();

	short getNumber();

	String getVectorAddress();

	Collection<IInterruptFunction> getFunctions();

	Collection<IInterruptFunction> getAllocatedFunctions();
}
