/*
 * Read-only view of the register bindings attached to one allocatable, looked up by binding id or
 * by register id, plus display text; ConfigurationRegisterSource gathers these through adapters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.register;

import com.velrator.smc.service.register.IRegisterBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableRegisterSource
{
	public String getDisplay();

	public String getDescription();

	public boolean containsRegister(String registerId);

	public IRegisterBinding getRegister(String registerId);

	public boolean containsBiding(String bindingId);

	public IRegisterBinding getBinding(String bindingId);

	public Collection<IRegisterBinding> getBindings();

	public Allocatable getAllocactable();
}
