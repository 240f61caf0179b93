/*
 * Contract for a per-allocatable store of tag bindings: add bindings, list them, look one up by id
 * and reach the owning allocatable.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;

public interface IAllocatableTagSource
{
	public void addBinding(TagBinding binding);
	public Collection<ITagBinding> getBindings();
	public AbstractAllocatable getAllocatable();
	public ITagBinding getTag(String id);
}
