/*
 * Declares a peripheral that can have a parent and children, along with the ids of its pins and
 * interrupts, held as plain strings.
 */
package com.velrator.smc.service.device.peripheralinformation;

import java.util.Collection;

/**
 * Interface:
 * <code>IPeripheralInformation</code>
 */
@SuppressWarnings("nls")
public interface IPeripheralInformation {

	public String getId();

	public String getName();

	boolean hasParent();

	public IPeripheralInformation getParent();

	boolean hasChildren();

	public Collection<IPeripheralInformation> getChildren();

	public Collection<String> getPins();

	public Collection<String> getInterrupts();

}
