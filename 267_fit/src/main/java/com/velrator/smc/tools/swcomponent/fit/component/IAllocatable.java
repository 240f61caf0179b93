package com.velrator.smc.tools.swcomponent.fit.component;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Interface to define operation of getting resource allocation.
 * 
 */
public interface IAllocatable extends IAdaptable
{
    /**
     * Get actural pin from user-friendly name
     * 
     * @param pinName
     * @return
     */
    public String getActualPin(String pinName);
    
    /**
     * Refresh resource options
     */
    public void refreshResourceOptions();
    
    /**
     * Refresh property options
     */
    public void refreshPropertyOptions();
}
