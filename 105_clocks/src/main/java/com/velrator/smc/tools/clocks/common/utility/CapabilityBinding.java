package com.velrator.smc.tools.clocks.common.utility;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.clocks.page.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Dependence capability for the clock page whose source always reports the id "Clock", the
 * page-name display text and empty capability and requirement lists. It also carries a funId
 * string, which CapabilityBindingService uses as a second lookup key. Both service-event callbacks
 * and the name-listener methods ignore their input.
 */
public class CapabilityBinding extends AbstractCapability
{
    
    private final static String CLOCK = "Clock"; //$NON-NLS-1$
    /**
     * Secondary key; may stay null, in which case CapabilityBindingService does not index this
     * binding by it.
     */
    private String funId;
    
    public String getFunId()
    {
        return funId;
    }
    
    public void setFunId(String funId)
    {
        this.funId = funId;
    }
  
    @Override
    public IDependenceSource getSource()
    {
        
        // A new anonymous source object is built on every call, so callers can't rely on getting
        // the same instance twice.
        return new  IDependenceSource(){

            @Override
            public String getId()
            {
               return CLOCK;
            }

            @Override
            public String getDisplay()
            {
               return Messages.ClockPage_PageName;
            }

            @Override
            public String getDescription()
            {
               return CLOCK;
            }

            @Override
            public Collection<ICapability> getCapabilities()
            {
               // A fresh empty list on each call; adding to it has no lasting effect.
               return new LinkedList<ICapability>();
            }

            @Override
            public Collection<IRequirement> getRequirements()
            {
               return new LinkedList<IRequirement>();
            }

            // Name listeners are not stored, so they never receive notifications from this source.
            @Override
            public void addNameListener(IDependenceNameListener listener)
            {
                
            }

            @Override
            public void removeNameListener(IDependenceNameListener listener)
            {
                
            }};
    }

    /**
     * Capability and requirement service events are ignored.
     */
    @Override
    public void capabilityServiceEvent(CapabilityServiceEvent event)
    {
        
    }

    @Override
    public void requirementServiceEvent(RequirementServiceEvent event)
    {
        
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        // Reports no adapter for any requested type.
        return null;
    }

}
