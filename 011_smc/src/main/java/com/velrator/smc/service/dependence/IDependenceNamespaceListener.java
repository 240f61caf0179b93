package com.velrator.smc.service.dependence;

/**
 * 
 * The <code>IDependenceNamespaceListener</code> interface must be implemented by all 
 * classes which wish to receive notifications about namespace events. So 
 * regular service listener or capability or requirement, which can contain or use 
 * another event listener will extend this interface to response the change of 
 * resource capability or requirement.
 * <p>
 * Registering as a listener with the dependence service is done by listened by
 * method <code>capabilityServiceEvent</code> and <code>requirementServiceEvent</code>. 
 * Thus, the unregistration can be done by the de-initialization method of 
 * ICapability and IRequirement.
 * 
 * @see IDependenceService
 * @see ICapability#initialize
 * @see IRequirement#initialize
 */
public interface IDependenceNamespaceListener 
{
    /**
     * Notifies the listener about a capability service event. The event 
     * contains the object of the capability that registered in the service and 
     * the operation on the service.
     * 
     * @param event 
     *        a description of the capability service event. 
     */
    void capabilityServiceEvent(CapabilityServiceEvent event);
    
    /**
     * Notifies the listener about a requirement service event. The event 
     * contains the object of the requirement that registered in the service and 
     * the operation on the service.
     * 
     * @param event 
     *        a description of the requirement service event. 
     */
    void requirementServiceEvent(RequirementServiceEvent event);
}
