/*
 * Contract for an object that exposes display text, a description and a collection of peripheral
 * bindings, and registers or unregisters name listeners.
 */
package com.velrator.smc.service.peripheral;

import java.util.Collection;

/**
 * Provide common function of peripheral source.
 *
 */
public interface IPeripheralSource
{
    public String getDisplay();
    
    public String getDescription();
    
    public Collection<IPeripheralBinding> getBindings();
    
    public void addNameListener(IPeripheralSourceNameListener listener);
    
    public void removeNameListener(IPeripheralSourceNameListener listener);
}
