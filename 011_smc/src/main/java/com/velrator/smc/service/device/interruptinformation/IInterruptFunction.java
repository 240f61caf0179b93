/*
 * Declares a function that can go to one of several interrupts: getInterrupts lists the
 * candidates, getAllocate gives the current one, and setInterruptAllocate picks one by id string.
 */
package com.velrator.smc.service.device.interruptinformation;

import java.util.Collection;

/**
 * Interface:
 * <code>IInterruptFunction</code>
 */
@SuppressWarnings("nls")
public interface IInterruptFunction {

	public String getId();

	public String getName();

	public boolean isShare(String pinId);

	IInterruptInformation getAllocate();

	public Collection<IInterruptInformation> getInterrupts();

	public void setInterruptAllocate(String rtcFunId);
}
