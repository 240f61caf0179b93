package com.velrator.smc.service.peripheral;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 *  Service entry for Peripheral Service
 *
 */
public interface IPeripheralServiceEntry extends ISMCServiceEntry
{
    /**
     * Get peripheral bindings with the peripheral id specified
     * @param peripheralId specifies the bindings to search and return
     * @return A set of bindings with the peripheral id specified
     */
    Collection<IPeripheralBinding> getBindings(String peripheralId);
    
    /**
     * Get effective peripheral bindings with the peripheral id specified
     * @param peripheralId specifies the bindings to search and return
     * @return A set of bindings with the peripheral id specified
     */
    Collection<IPeripheralBinding> getEffectiveBindings(String peripheralId);
    
    /**
     * Add a binding object to binding set
     * @param binding the binding object to add
     */
    void addBinding(IPeripheralBinding binding);

    /**
     * Remove a binding object from binding set 
     * @param binding the binding object to remove
     */
    void removeBindng(IPeripheralBinding binding);

    /**
     * Add a set of binding object to binding set
     * @param bindings the set of binding object to add
     */
    void addBindings(Collection<IPeripheralBinding> bindings);

    /**
     * Remove a set of binding object from binding set 
     * @param bindings the binding object to remove
     */
    void removeBindings(Collection<IPeripheralBinding> bindings);
    
    /**
     * Load a binding
     * @param binding the binding to load
     */
    void loadBinding(IPeripheralBinding binding);
    
    /**
     * Load a set of bindings 
     * @param bindings the set of binding objects to load
     */
    void loadBindings(Collection<IPeripheralBinding> bindings);
    
    /**
     * Unload a binding
     * @param binding the binding object to unload 
     */
    void unloadBinding(IPeripheralBinding binding);
    
    /**
     * Unload a set of bindings
     * @param bindings the set of peripheral bindings to unload
     */
    void unloadBindings(Collection<IPeripheralBinding> bindings);
}
