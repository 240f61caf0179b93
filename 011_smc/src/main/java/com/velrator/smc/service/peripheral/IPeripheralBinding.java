package com.velrator.smc.service.peripheral;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface provides general function of a Peripheral binding object. 
 * And user can implement his own peripheral binding object whose class should
 * extend <code>AbstractPeripheralBinding</code>.
 *
 */
public interface IPeripheralBinding extends IAdaptable
{
    /**
     * Whether the peripheral binding is effective
     */
    boolean getEffective();

    /**
     * Get peripheral id
     */
    String getPeripheralId();
    
    /**
     * Get peripheral source
     */
    IPeripheralSource getSource();
    
    /**
     * Do all the initializing procedure then the peripheral is added to service entry
     */
    void initialize(IPeripheralServiceEntry entry);
     
    /**
     * Do all deinitializing procedure then the peripheral is removeed from service entry
     */
    void deinitialize(IPeripheralServiceEntry entry);
    
    /**
     * Add listener to pheripheral effective setting
     */
    void addEffectiveChangedListener(IPeripheralBindingEffectiveListener listener);
    
    /**
     * remove this listener from peripheral binding object
     */
    void removeEffectiveChangedListener(IPeripheralBindingEffectiveListener listener);
}
