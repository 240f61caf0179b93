/*
 * Presents one allocatable as a flat tag collection. getBindings appends the allocatable's own
 * bindings and then each direct child's bindings, in child order. getChildrenCollection is always
 * empty, so children show up only through that flattened list. Id, type and channel are read
 * straight from the wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * port次级的自定义的tag集合
 */
public class PortChanTagCollectionCustomize implements ITagCollection { 
	private Allocatable        allocatable; 
	
	public String getId(){
		return allocatable.getId();
	}
	public String getType(){
		return allocatable.getType();
	}
	public String getChannel(ChannelLevel level){
		return allocatable.getChannel(level);
	}
	
	public PortChanTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		// Only direct children contribute; bindings of grandchildren are not gathered here.
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource = child.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// A new empty list on every call.
		return results;
	}

	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
