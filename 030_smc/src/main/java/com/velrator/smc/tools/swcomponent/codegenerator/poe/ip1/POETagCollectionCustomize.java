/*
 * Exposes one Allocatable as a tag collection for the code generator. Id, type and channel are
 * read straight from the allocatable, bindings come from its IAllocatableTagSource adapter, and
 * each child allocatable becomes a nested collection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class POETagCollectionCustomize implements ITagCollection
{
	/**
	 * Set only by the constructor, and every method reads through it, so it must not be null.
	 */
	private Allocatable allocatable;
	public String getId()
	{
		return allocatable.getId();
	}

	public String getType()
	{
		return allocatable.getType();
	}

	public String getChannel(ChannelLevel level)
	{
		return allocatable.getChannel(level);
	}

	public POETagCollectionCustomize(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings()
	{
		// A fresh list is built on each call, so callers may add or remove entries without
		// touching the tag source's own collection.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());

		return results;
	}

	public Collection<ITagCollection> getChildrenCollection()
	{
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for(Allocatable child : allocatable.getChildren())
		{
			// Children are wrapped in TagCollection rather than this class, one per child, in the
			// order getChildren yields them.
			results.add(new TagCollection(child));
		}

		return results;
	}

	public Allocatable getAllocatalbe()
	{
		return allocatable;
	}
}
