package com.velrator.smc.service.dependence;

/**
 * The <code>CapabilityServiceEvent</code> represents an event about capability registry
 *  operations. The concrete reason of a disposal event usually is the removal of the link 
 *  between the capability and its source.
 * 
 *
 */
public class CapabilityServiceEvent
{
    public enum EventType
    {
        Registered,
        Unregistered
    }

    private ICapability capability;
    private EventType type;
    
    /**
     * The constructor is protected, so other callers get events through the two factory methods
     * below.
     */
    protected CapabilityServiceEvent(ICapability capability, EventType type)
    {
        this.capability = capability;
        this.type = type;
    }

    public ICapability getCapability()
    {
        return capability;
    }
    
    public EventType getType()
    {
        return type;
    }
    
    public static CapabilityServiceEvent getRegisteredEvent(ICapability capability)
    {
        // Each call returns a new anonymous subclass instance, so listeners should test getType
        // rather than the exact class.
        return new CapabilityServiceEvent(capability, EventType.Registered) {
            
        };
    }

    public static CapabilityServiceEvent getUnregisteredEvent(ICapability capability)
    {
        return new CapabilityServiceEvent(capability, EventType.Unregistered) {
            
        };
    }
}
