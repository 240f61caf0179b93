/*
 * Component-level tag collection for a port allocatable. Its id, type, channel and bindings are
 * taken directly from the wrapped allocatable. getChildrenCollection builds one channel-level
 * collection per child. Bindings here hold only the component's own tag source. Child bindings are
 * reached through the child collections, and each of those merges a channel's own bindings with
 * its children's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * PortTagCollectionCustomize class is the Component Level of Port component
 * Defined the TagCollection
 */
public class PortTagCollectionCustomize implements ITagCollection {

	/**
	 * Set once in the constructor. Every getter and both collection builders read from it.
	 */
	private Allocatable allocatable;
	
	/**
	 * Create a new <code>PortTagcollectionCustomize</code>
	 * @param allocatable	- allocator of the Port component
	 */
	public PortTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getAllocatalbe()
	 */
	public Allocatable getAllocatalbe() {
		return allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChannel(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel)
	 */
	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getId()
	 */
	public String getId() {
		return allocatable.getId();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getType()
	 */
	public String getType() {
		return allocatable.getType();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getBindings()
	 */
	public Collection<ITagBinding> getBindings() {
		// Returns a fresh list on each call, so adding to or removing from the result does not
		// alter the tag source's own collection.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection#getChildrenCollection()
	 */
	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		// Keeps the order of getChildren. A component with no children yields an empty list, not
		// null.
		for (Allocatable child : allocatable.getChildren()) {
			// Each child is wrapped in a new channel collection on every call. Nothing is cached
			// between calls.
			results.add(new PortChanTagCollectionCustomize(child));
		}
		return results;
	}
}
