package com.velrator.smc.service.dependence;

/**
 * The <code>RequirementDirectiveEvent</code> represents an event about the updating
 *  operation on a requirement. Typical update operation will include adding an new 
 *  directive or changing value of an registered directive, etc.
 * 
 *
 */
public class RequirementDirectiveEvent
{
    private IRequirement requirement;
    private String directive;
    
    /**
     * The constructor is protected. AbstractRequirement sends one of these after each changed
     * directive, and it carries the directive name, not the value.
     */
    protected RequirementDirectiveEvent(IRequirement requirement, String directive)
    {
        this.requirement = requirement;
        this.directive = directive;
    }

    public IRequirement getRequirement()
    {
        return requirement;
    }
    
    public String getDirective()
    {
        return directive;
    }
}
