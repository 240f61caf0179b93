/*
 * Wraps an Allocatable as an ITagCollection. Id, type and channel are delegated to the
 * allocatable, while bindings and children are built anew on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import java.util.Collection;
import java.util.LinkedList;

public class TagCollection implements ITagCollection {
    
    private Allocatable allocatable;
    
    public TagCollection(Allocatable allocatable) {
        this.allocatable = allocatable;
    }
    
    public String getId() {
        return this.allocatable.getId();
    }
    
    @Override
    public String getType() {
        return this.allocatable.getType();
    }
    
    public String getChannel(ChannelLevel level) {
        return this.allocatable.getChannel(level);
    }
    
    @Override
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        
        // The allocatable must adapt to IAllocatableTagSource. The bindings are copied into a new
        // list, so callers may modify the result.
        IAllocatableTagSource peers = this.allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(peers.getBindings());
        
        return results;
    }
    
    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        
        // Each call makes fresh child wrappers, so walking the children recursively rebuilds the
        // whole tree every time.
        for (Allocatable child : this.allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }
        
        return results;
    }
    
    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }
    
}
