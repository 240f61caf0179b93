package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;

/**
 * Interface to define option of fit configuration
 * 
 * 
 */
public interface IFitConfiguration extends IConfiguration
{
    /**
     * Return component's name
     * @return
     */
    public String getComponentName();
    
    /**
     * Return component's version
     * @return
     */
    public String getComponentVersion();

    /**
     * In FitConfiguration this is null until the grid wrapper is created by the first getAdapter
     * call.
     */
    public ModuleInfo getModuleInfo();
}
