package com.velrator.smc.service.dependence;

/**
 * 
 * The <code>ICapabilityListener</code> interface must be implemented by all 
 * classes which wish to receive notifications about events of
 * a capability.  Registering as a listener with a capability is done by
 * the <code>addCapabilityListener</code> method in the
 * ICapability interface.
 * 
 *
 */
public interface ICapabilityListener {

    /**
     * Notifies the listener about directive update event.
     * This method is called if the directive of capability changed.
     * @param event 
     *        a description of the directive update event. 
     */
    void capabilityUpdate(CapabilityDirectiveEvent event);
    
    /**
     * Notifies the listener about attribute update event.
     * This method is called if the attribute of capability changed.
     * @param event 
     *        a description of the attribute update event. 
     */
    void capabilityUpdate(CapabilityAttributeEvent event);
}
