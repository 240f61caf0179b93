/*
 * Tag collection view over one allocatable. Id, type and channel are passed through to it.
 * Bindings come from its IAllocatableTagSource adapter. Each child is wrapped in a plain
 * TagCollection, so the custom view applies only at this level.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class DTCTagCollectionCustomize implements ITagCollection {

    private Allocatable allocatable;
    
    public String getId()
    {
        return this.allocatable.getId();
    }
    
    public String getType()
    {
    	return this.allocatable.getType();
    }
    
    public String getChannel(ChannelLevel level)
    {
        return this.allocatable.getChannel(level);
    }
    
    public DTCTagCollectionCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }
        
	public Collection<ITagBinding> getBindings() {
		// Bindings are copied into a new list, so callers can change the result without touching
		// the tag source.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		
		IAllocatableTagSource tagSource = this.allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		
		return results;
	}
       
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        
        Collection<Allocatable> children = this.allocatable.getChildren();
        for (Allocatable child : children) {
            // Children get the generic TagCollection rather than this class.
            results.add(new TagCollection(child));
        }
        
        return results;        
    }
    
    /**
     * Returns the wrapped allocatable itself, not a copy.
     */
    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }
}
