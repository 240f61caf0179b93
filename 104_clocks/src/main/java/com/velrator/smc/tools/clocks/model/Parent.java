/*
 * Base class giving model objects a typed parent reference and the ClockPage they belong to,
 * through which they reach their SettingServiceEntry and report unsaved changes.
 */
package com.velrator.smc.tools.clocks.model;

import com.velrator.smc.tools.clocks.page.ClockPage;
import com.velrator.smc.tools.clocks.services.SettingService;
import com.velrator.smc.tools.clocks.services.SettingServiceEntry;

public class Parent<T>
{
    private T parent;
    
    protected ClockPage clockAllocator;
    
    public void setParent(T parent)
    {
    	this.parent = parent; 
    }
    
    protected T getParent()
    {
    	return this.parent;
    }
        
    public void setClockAllocator(ClockPage clockAllocator)
    {
        this.clockAllocator = clockAllocator;
    }
    
    protected SettingServiceEntry getSettingServiceEntry()
    {
        return SettingService.getSettingService(this.clockAllocator);
    }
    
    protected void notifyIsDirty()
    {
        // Requires setClockAllocator to have been called; with a null page this throws.
        this.clockAllocator.notifyIsDirty();
    }
}
