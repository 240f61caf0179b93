/*
 * Holds the interrupt bindings of one allocatable, indexed both by binding id and by function id,
 * and reports the allocatable's name as its label and description. Adding a binding also tells the
 * binding which allocatable it belongs to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableInterruptSource implements IAllocatableInterruptSource
{

	private Allocatable allocatable;

	/**
	 * Keyed by binding id; getBindings returns a read-only view of these values.
	 */
	private Map<String, InterruptBinding> bindings = new HashMap<String, InterruptBinding>();

	/**
	 * Keyed by function id. When two bindings share a function id, this map keeps only the later
	 * one, while bindings keeps both.
	 */
	private Map<String, InterruptBinding> interupts = new HashMap<String, InterruptBinding>();

	public AllocatableInterruptSource(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	public String getDisplay()
	{
		return allocatable.getName();
	}

	public String getDescription()
	{
		return allocatable.getName();
	}

	public Allocatable getAllocatable()
	{
		return allocatable;
	}

	public boolean containsInterrupt(String id)
	{
		return interupts.containsKey(id);
	}

	public InterruptBinding getInterrupt(String id)
	{
		return interupts.get(id);
	}

	public boolean containsBinding(String id)
	{
		return bindings.containsKey(id);
	}

	public InterruptBinding getBinding(String id)
	{
		return bindings.get(id);
	}

	public Collection<IInterruptBinding> getBindings()
	{
		return Collections.unmodifiableCollection(bindings.values());
	}

	public void addBinding(InterruptBinding binding)
	{
		bindings.put(binding.getId(), binding);
		interupts.put(binding.getFunctionId(), binding);
		// This lets the binding resolve its allocatable later, in initialize and getAdapter.
		binding.addTo(this);
	}
}
