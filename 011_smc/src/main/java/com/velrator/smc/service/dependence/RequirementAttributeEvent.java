package com.velrator.smc.service.dependence;

/**
 * The <code>RequirementAttributeEvent</code> represents an event about the updating
 *  operation on a requirement. Typical update operation will include adding an new 
 *  attribute or changing value of an registered attribute, etc.
 * 
 *
 */
public class RequirementAttributeEvent
{
    private IRequirement requirement;
    private String attribute;
    
    /**
     * The constructor is protected. AbstractRequirement sends one of these after each changed
     * attribute, and it carries the attribute name, not the value.
     */
    protected RequirementAttributeEvent(IRequirement requirement, String attribute)
    {
        this.requirement = requirement;
        this.attribute = attribute;
    }

    public IRequirement getRequirement()
    {
        return requirement;
    }
    
    public String getAttribute()
    {
        return attribute;
    }
}
