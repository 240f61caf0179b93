/*
 * Holds the tag bindings of one allocatable, keyed by binding id, and ties each added binding back
 * to this source so the binding learns its owning allocatable.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableTagSource implements IAllocatableTagSource
{
	private AbstractAllocatable allocatable;
	private Map<String,ITagBinding> tagBindings = new HashMap<String,ITagBinding>();

	public AllocatableTagSource(AbstractAllocatable allocatable)
	{
		this.allocatable = allocatable;
	}
	
	
	public void addBinding(TagBinding binding)
	{
		// A binding whose id is already present replaces the earlier entry; addTo then sets the
		// binding's peers and allocatable from this source.
		tagBindings.put(binding.getId(), binding);
		binding.addTo(this);
	}

	public Collection<ITagBinding> getBindings()
	{
		return Collections.unmodifiableCollection(tagBindings.values());
	}
	
	public AbstractAllocatable getAllocatable()
	{
		return allocatable;
	}
	
	public ITagBinding getTag(String id)
	{
		return tagBindings.get(id);
	}
}
