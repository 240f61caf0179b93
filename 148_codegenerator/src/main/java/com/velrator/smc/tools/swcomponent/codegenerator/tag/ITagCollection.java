/*
 * Tree view over an allocatable's tags: its id, its type, its channel at each level, the bindings
 * attached to it, and one child collection per child allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import java.util.Collection;

public interface ITagCollection {
    
    public String getId();
    
    public String getType();
    
    public String getChannel(ChannelLevel level);
    
    public Collection<ITagBinding> getBindings();
    
    public Collection<ITagCollection> getChildrenCollection();
    
    public Allocatable getAllocatalbe();
    
}
