/*
 * Read-only view of one RX600 interrupt: its kind and priority register, plus its functions split
 * into one host function and normal, dynamic and group collections.
 */
package com.velrator.smc.device.rx.rx600.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;

public interface IRX600InterruptInformation extends IInterruptInformation {
	public InterruptType getType();

	public String getPriorityRegister();

	public IRX600InterruptFunction getHostFunction();

	public Collection<IRX600InterruptFunction> getNormalFunctions();

	public Collection<IRX600InterruptFunction> getDynamicFunctions();

	public Collection<IRX600InterruptFunction> getGroupFunctions();

}
