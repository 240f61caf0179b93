package com.velrator.smc.service.peripheral;

/**
 * This an event class for peripheral effective setting
 *
 */
public class PeripheralBindingEffectiveEvent
{
    /**
     * The event holds no old value. Listeners read the current state from the binding with
     * getEffective.
     */
    private IPeripheralBinding binding;
    
    /**
     * constructor
     */
    public PeripheralBindingEffectiveEvent(IPeripheralBinding binding)
    {
        this.binding=binding;
    }
    
    /**
     * get the associated peripheral binding object
     */
    public IPeripheralBinding getPeripheralBinding()
    {
        return binding;
    }
}
