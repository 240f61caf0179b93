/*
 * Collects the register bindings of one allocatable and indexes each one twice, by binding id and
 * by register id, so callers can look it up either way. Adding a binding also points that binding
 * back at this source's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.register;

import com.velrator.smc.service.register.IRegisterBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableRegisterSource implements IAllocatableRegisterSource
{
	private Allocatable allocatable;
	private Map<String, RegisterBinding> bindings = new HashMap<String, RegisterBinding>();
	private Map<String, RegisterBinding> registers = new HashMap<String, RegisterBinding>();

	public AllocatableRegisterSource(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	public String getDisplay()
	{
		return getAllocactable().getName();
	}

	public String getDescription()
	{
		return getAllocactable().getName();
	}

	public boolean containsRegister(String registerId)
	{
		return registers.containsKey(registerId);
	}

	public IRegisterBinding getRegister(String registerId)
	{
		return registers.get(registerId);
	}

	public boolean containsBiding(String bindingId)
	{
		return bindings.containsKey(bindingId);
	}

	public IRegisterBinding getBinding(String bindingId)
	{
		return bindings.get(bindingId);
	}

	public Collection<IRegisterBinding> getBindings()
	{
		return Collections.unmodifiableCollection(bindings.values());
	}

	public Allocatable getAllocactable()
	{
		return allocatable;
	}

	/**
	 * Both maps use put, so a later binding with the same id or register id replaces the earlier
	 * entry in that map. The addTo call is needed so the binding can resolve its allocatable when
	 * RegisterBinding.initialize runs later.
	 */
	public void addBinding(RegisterBinding binding)
	{
		bindings.put(binding.getId(), binding);
		registers.put(binding.getRegisterId(), binding);
		binding.addTo(this);
	}
}
