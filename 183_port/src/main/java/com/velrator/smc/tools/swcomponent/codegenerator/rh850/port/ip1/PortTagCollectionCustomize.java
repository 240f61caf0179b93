/*
 * Presents a port allocatable as a tag collection. Id, type and channel come straight from the
 * allocatable, and bindings come from its IAllocatableTagSource adapter. Each child is wrapped in
 * a PortChanTagCollectionCustomize so the channel level supplies its own collection. Nothing is
 * cached, so each call reads the allocatable again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortTagCollectionCustomize implements ITagCollection {
	// allocatable
	private Allocatable allocatable;

	/**
	 * constructor function
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public PortTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;

	}

	/**
	 * getId
	 * 
	 * @param none
	 * @return id
	 */
	public String getId() {
		return this.allocatable.getId();
	}

	/**
	 * getType
	 * 
	 * @param none
	 * @return type
	 */
	public String getType() {
		return this.allocatable.getType();
	}

	/**
	 * getChannel
	 * 
	 * @param level
	 *            channel Level
	 * @return channel
	 */
	public String getChannel(ChannelLevel level) {

		return this.allocatable.getChannel(level);
	}

	/**
	 * getBindings
	 * 
	 * @param none
	 * @return bindings
	 */
	public Collection<ITagBinding> getBindings() {
		// The bindings go into a new list, so adding to the result leaves the tag source's
		// collection unchanged.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The allocatable must provide an IAllocatableTagSource adapter, because the result is
		// used without a null check.
		IAllocatableTagSource tagSource = this.allocatable
				.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		
		return results;
	}

	/**
	 * getChildrenCollection()
	 * 
	 * @param none
	 * @return Collection<ITagCollection>
	 */
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// Wrappers follow the order of getChildren. An allocatable with no children yields an
		// empty list.
		for (Allocatable child : this.allocatable.getChildren()) {
			results.add(new PortChanTagCollectionCustomize(child));
		}
		return results;
	}

	/**
	 * getAllocatalbe()
	 * 
	 * @param none
	 * @return allocatalbe
	 */
	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}

}
