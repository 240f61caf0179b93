package com.velrator.smc.service.dependence;

import java.util.Collection;

/**
 * 
 * The <code>IDependenceSource</code> represents a resource that proposes the dependence 
 * descriptions. Any release, retrieval or update of this information is
 *  the responsibility of its source.
 * 
 *
 */
public interface IDependenceSource
{
    /**
     * This is the source's own identifier, separate from the "id" directive of its capabilities
     * and requirements.
     */
    String getId();
    
    /**
     * This is the resource name that name listeners are told about when it changes.
     */
    String getDisplay();
    
    String getDescription();
    
    /**
     * These are the capabilities this source proposes, which the source itself keeps up to date.
     */
    Collection<ICapability> getCapabilities();
    
    Collection<IRequirement> getRequirements();
    
    /**
     * Adds a <code>IDependenceNameListener</code> to the resource.
     * 
     * @param listener
     *       a name change listener to be added to this resource.
     */
    void addNameListener(IDependenceNameListener listener);
    
    /**
     * Removes a registered <code>IDependenceNameListener</code> from the resource.
     * 
     * @param listener
     *      a name change listener to be removed from this resource.
     */
    void removeNameListener(IDependenceNameListener listener);
}
