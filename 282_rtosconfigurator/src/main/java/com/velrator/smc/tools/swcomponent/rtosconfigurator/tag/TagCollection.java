/*
 * Presents one allocatable as a tag tree node: its bindings come from the allocatable's
 * IAllocatableTagSource adapter, and its children are built from the allocatable's grandchildren.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;
import java.util.LinkedList;

public class TagCollection implements ITagCollection
{
	private AbstractAllocatable allocatable;
	public TagCollection(AbstractAllocatable allocatable)
	{
		this.allocatable = allocatable;
	}
	
	public Collection<ITagBinding> getBindings(){
		
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// Results are copied into a new list; a missing adapter makes addAll throw.
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}
	
	
	public AbstractAllocatable getAllocatale()
	{
		return allocatable;
	}

	public String getId() {
		return allocatable.getId();
	}

	public Collection<ITagCollection> getChildrenCollection() {
		
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		
		// Skips one level: for a root with child A holding B and a read-only C, only B becomes a
		// child collection.
		for(AbstractAllocatable child : allocatable.getChildren())
		{
			for(AbstractAllocatable subChild : child.getChildren())
			{
				if(!subChild.isReadOnly())
				{
					results.add(new TagCollection(subChild));
				}
			}
		}
		
		return results;
	}
}
