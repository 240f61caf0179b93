/*
 * Gives the pin bindings of one allocatable by function id (getPin) or by binding id (getBinding),
 * and getBindings returns all of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatablePinSource {

	String getDisplay();

	String getDescription();

	Allocatable getAllocatable();
	public boolean containsPin(String functionId);
	public IPinBinding getPin(String functionId);
	public boolean containsBinding(String bindingId);
	public IPinBinding getBinding(String bindingId);
	Collection<IPinBinding> getBindings();

}
