package com.velrator.smc.service.dependence;

/**
 * 
 * The <code>IDependenceNameListener</code> interface must be implemented by all 
 * classes which wish to receive notifications about events of
 * a resource name.  Registering as a listener with a resource is done by
 * the <code>addNameListener</code> method in the
 * IDependenceSource interface.
 * 
 *
 */
public interface IDependenceNameListener 
{
    /**
     * Notifies the listener about a resource name changing
     * event.
     * This method is called if the name of resource changed.
     * @param event 
     *        a description of the name changing event. 
     */
    void nameChanged(DependenceSourceNameEvent event);
}
