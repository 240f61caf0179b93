/*
 * Presents one port's allocatable as a tag collection. Id, type and channel pass straight through
 * to the wrapped allocatable. Bindings are copied into a fresh list from its IAllocatableTagSource
 * adapter. Each child pin is wrapped in a PortChanTagCollectionCustomize, so the tree of tag
 * collections mirrors the allocatable tree. getAllocatalbe returns the wrapped allocatable itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortTagCollectionCustomize implements ITagCollection{

    /**
     * the host object
     */
    private Allocatable allocatable; 
    
    /**
     * @see ITagCollection#getId()
     */
    public String getId() {
        return allocatable.getId();
    }

    /**
     * @see ITagCollection#getType()
     */
    public String getType() {
        return allocatable.getType();
    }

    /**
     * @see ITagCollection#getChannel(ChannelLevel)
     */
    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }
    
    /**
     * the constructor
     * @param allocatable an allocatable instance
     */
    public PortTagCollectionCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }
    
    /**
     * @see ITagCollection#getBindings()
     */
    public Collection<ITagBinding> getBindings() {
        // A new list is built on every call, so callers can add to or remove from it without
        // changing the tag source's own collection.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        return results;
    }
    
    /**
     * @see ITagCollection#getChildrenCollection()
     */
    public Collection<ITagCollection> getChildrenCollection() {
    	Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        for (Allocatable child : allocatable.getChildren()) {
        	// A new wrapper is made for every child on each call, in the allocatable's child
        	// order.
        	results.add(new PortChanTagCollectionCustomize(child));
        }
		return results;
    }

    /**
     * get allocatable object 
     * @return allocatable return host allocatable object 
     */
	public Allocatable getAllocatalbe() {
		return allocatable;
	}

}
