package com.velrator.smc.service.peripheral;

/**
 * Listener interface for peripheral binding effective property.
 *
 */
public interface IPeripheralBindingEffectiveListener
{
    /**
     * This method will be called when <tt>effective</tt> property changed
     * @param event the event holding the changed peripheral binding
     */
    public void effectiveChanged(PeripheralBindingEffectiveEvent event);
}
