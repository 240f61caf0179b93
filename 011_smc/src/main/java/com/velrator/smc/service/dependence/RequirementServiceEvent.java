package com.velrator.smc.service.dependence;

/**
 * The <code>RequirementServiceEvent</code> represents an event about requirement registry
 *  operations. The concrete reason of a disposal event usually is the removal of the link 
 *  between the requirement and its source.
 * 
 *
 */
public class RequirementServiceEvent
{
    /**
     * These values are named Added and Removed, unlike the Registered and Unregistered of
     * CapabilityServiceEvent.
     */
    public enum EventType
    {
        Added,
        Removed
    }

    private IRequirement requirement;
    private EventType type;
    
    /**
     * The constructor is protected, so other callers get events through the two factory methods
     * below.
     */
    protected RequirementServiceEvent(IRequirement requirement, EventType type)
    {
        this.requirement = requirement;
        this.type = type;
    }

    public IRequirement getRequirement()
    {
        return requirement;
    }
    
    public EventType getType()
    {
        return type;
    }

    public static RequirementServiceEvent getAddedEvent(IRequirement requirement)
    {
        // Each call returns a new anonymous subclass instance, so listeners should test getType
        // rather than the exact class.
        return new RequirementServiceEvent(requirement, EventType.Added) {
            
        };
    }

    public static RequirementServiceEvent getRemovedEvent(IRequirement requirement)
    {
        return new RequirementServiceEvent(requirement, EventType.Removed) {
            
        };
    }
}
