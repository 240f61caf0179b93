/*
 * Holds the tag bindings of one Allocatable, keyed by binding id. addBinding registers a binding
 * and also points it back at this source, so the binding learns its peers and its allocatable. The
 * lookups and getBindings all read the same map.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatableTagSource implements IAllocatableTagSource {
    
    private Allocatable allocatable;
    private Map<String, TagBinding> tagBindings;
    
    public AllocatableTagSource(Allocatable allocatable) {
        this.tagBindings = new HashMap<String, TagBinding>();
        this.allocatable = allocatable;
    }
    
    @Override
    public void addBinding(TagBinding binding) {
        // A later binding with the same id replaces the earlier one in the map, and getBindings no
        // longer lists the earlier one.
        this.tagBindings.put(binding.getId(), binding);
        binding.addTo(this);
    }
    
    @Override
    public boolean containsTag(String id) {
        return this.tagBindings.containsKey(id);
    }
    
    @Override
    public TagBinding getTag(String id) {
        return this.tagBindings.get(id);
    }
    
    @Override
    public Collection<ITagBinding> getBindings() {
        return Collections.<ITagBinding> unmodifiableCollection(this.tagBindings.values());
    }
    
    @Override
    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }
}
