/*
 * Adapts an Allocatable to the ITagCollection interface so that tag-based code generation can read
 * a port's identity and bindings. The id, type and channel calls pass straight through to the
 * wrapped allocatable. getBindings copies the bindings of the allocatable's IAllocatableTagSource
 * adapter into a new list. getChildrenCollection wraps every child allocatable in a
 * PortChanTagCollectionCustomize, so walking the tree moves from port level to channel level.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortTagCollectionCustomize implements ITagCollection
{
	/**
	 * Allocatable
	 */
	protected Allocatable allocatable;

	/**
	 * The Constructor.
	 * @param allocatable
	 */
	public PortTagCollectionCustomize(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId()
	 */
	public String getId()
	{
		return allocatable.getId();
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getType()
	 */
	public String getType()
	{
		return allocatable.getType();
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel)
	 */
	public String getChannel(ChannelLevel level)
	{
		return allocatable.getChannel(level);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings()
	 */
	public Collection<ITagBinding> getBindings()
	{
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The allocatable must supply an IAllocatableTagSource adapter, because the returned
		// object is used without a null check.
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		// The bindings are copied into a new list, so adding to or removing from the returned
		// collection leaves the tag source's own collection unchanged.
		results.addAll(tagSource.getBindings());
		return results;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection()
	 */
	public Collection<ITagCollection> getChildrenCollection()
	{
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for (Allocatable child : allocatable.getChildren())
		{
			// Every child is wrapped as a channel collection, whatever its actual kind.
			results.add(new PortChanTagCollectionCustomize(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe(){
		return allocatable;
	}
}
