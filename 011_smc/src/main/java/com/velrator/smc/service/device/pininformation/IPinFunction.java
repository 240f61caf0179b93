/*
 * Declares a pin function that can sit on one of several pins. It exposes its IO direction,
 * whether it is a port, and its current allocation, which is set by pin id.
 */
package com.velrator.smc.service.device.pininformation;

import java.util.Collection;

/**
 * Interface:
 * <code>IPinFunction</code>
 */
@SuppressWarnings("nls")
public interface IPinFunction {

	public String getId();

	public String getName();

	boolean isPort();

	public boolean isShare(String pinId);

	public PinFunctionIO getPinIO();

	IPinInformation getAllocate();

	public Collection<IPinInformation> getPins();

	public void setPinAllocate(String pinId);
}
