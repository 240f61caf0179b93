package com.velrator.smc.service.dependence;

/**
 * 
 * The <code>IRequirementListener</code> interface must be implemented by all 
 * classes which wish to receive notifications about events of
 * a requirement.  Registering as a listener with a requirement is done by
 * the <code>addRequirementListener</code> method in the
 * IRequirement interface.
 * 
 *
 */
public interface IRequirementListener {
    
    /**
     * Notifies the listener about directive update event.
     * This method is called if the directive of requirement changed.
     * @param event 
     *        a description of the directive update event. 
     */
    void requirementUpdate(RequirementDirectiveEvent event);
    
    /**
     * Notifies the listener about attribute update event.
     * This method is called if the attribute of requirement changed.
     * @param event 
     *        a description of the attribute update event. 
     */
    void requirementUpdate(RequirementAttributeEvent event);
}
