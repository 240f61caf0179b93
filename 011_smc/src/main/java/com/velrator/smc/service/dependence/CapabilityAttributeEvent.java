package com.velrator.smc.service.dependence;

/**
 * The <code>CapabilityAttributeEvent</code> represents an event about the updating
 *  operation on a capability. Typical update operation will include adding an new 
 *  attribute or changing value of an registered attribute, etc.
 * 
 *
 */
public class CapabilityAttributeEvent
{
    private ICapability capability;
    private String attribute;
    
    /**
     * The constructor is protected. AbstractCapability sends one of these after each changed
     * attribute, and it carries the attribute name, not the value.
     */
    protected CapabilityAttributeEvent(ICapability capability, String attribute)
    {
        this.capability = capability;
        this.attribute = attribute;
    }

    public ICapability getCapability()
    {
        return capability;
    }
    
    public String getAttribute()
    {
        return attribute;
    }
}
