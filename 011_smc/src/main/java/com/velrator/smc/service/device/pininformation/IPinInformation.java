/*
 * Declares a pin: its id and number, its port function, the functions it can carry, and those
 * currently allocated to it.
 */
package com.velrator.smc.service.device.pininformation;

import java.util.Collection;

/**
 * Interface:
 * <code>IPinInformation</code>
 */
@SuppressWarnings("nls")
public interface IPinInformation {

	public String getID();

	public String getNumber();

	public IPinFunction getPortFunction();

	public Collection<IPinFunction> getFuns();

	public Collection<IPinFunction> getAllocatedFuns();
}
