/*
 * Read-only view of one RX600 interrupt function: its kind, source, number, peripheral, group
 * membership and whether it can start DTC or DMAC transfers.
 */
package com.velrator.smc.device.rx.rx600.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

public interface IRX600InterruptFunction extends IInterruptFunction {
	public InterruptFunctionType getType();

	public String getSource();

	public String getNo();

	public String getPeripheralName();

	public String getGroup();

	public String getGroupNumber();

	public boolean getDTCTrigger();

	public boolean getDMACTrigger();

}
