/*
 * Presents one port allocatable as a tag collection. Id, type and channel queries go to the
 * wrapped allocatable, and bindings come from its IAllocatableTagSource adapter. Each child
 * allocatable becomes a nested PortChanTagCollectionCustomize, so the collection tree follows the
 * allocatable tree one level down.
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
 * port totals collention
 *
 */
public class PortTagCollectionCustomize implements ITagCollection {

	/**
	 * Set only by the constructor and never reassigned; every method reads through it.
	 */
	private Allocatable allocatable;

	public String getId(){
		return allocatable.getId();
	}

	public String getType() {
		return allocatable.getType();
	}

	public String getChannel( ChannelLevel channelLevel) {
		return allocatable.getChannel(channelLevel);
	}

	public PortTagCollectionCustomize(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	
	public Collection<ITagBinding> getBindings() {
		// A fresh list is returned, so callers can add or remove entries without changing the tag
		// source's own collection.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// Children keep the order given by getChildren; an allocatable with no children gives an
		// empty list.
		for(Allocatable childAllcatable : allocatable.getChildren()){
			results.add(new PortChanTagCollectionCustomize(childAllcatable));
		}
		return results;
	}
	
	public Allocatable getAllocatalbe(){
		return allocatable;
	}

}
