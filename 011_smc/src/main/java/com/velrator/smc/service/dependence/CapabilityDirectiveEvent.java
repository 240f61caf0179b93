package com.velrator.smc.service.dependence;

/**
 * The <code>CapabilityDirectiveEvent</code> represents an event about the updating
 *  operation on a capability. Typical update operation will include adding an new 
 *  directive or changing value of an registered directive, etc.
 * 
 *
 */
public class CapabilityDirectiveEvent
{
    private ICapability capability;
    private String directive;
    
    /**
     * The constructor is protected. AbstractCapability sends one of these after each changed
     * directive, and it carries the directive name, not the value.
     */
    protected CapabilityDirectiveEvent(ICapability capability, String directive)
    {
        this.capability = capability;
        this.directive = directive;
    }

    public ICapability getCapability()
    {
        return capability;
    }
    
    public String getDirective()
    {
        return directive;
    }
}
