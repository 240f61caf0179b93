/*
 * Contract for the per-allocatable store of tag bindings: register a binding, look one up by id,
 * list all bindings, and reach the owning allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableTagSource {
    
    public void addBinding(TagBinding binding);
    
    public boolean containsTag(String id);
    
    public ITagBinding getTag(String id);
    
    public Collection<ITagBinding> getBindings();
    
    public Allocatable getAllocatalbe();
}
