package com.velrator.smc.tools.swcomponent.fit.component;

/**
 * Interface for sources initialized with a fit configuration
 * 
 * 
 */
public interface IFitConfigurationSource
{
    /**
     * Initialize
     * @param configuration
     */
    public void initialize(IFitConfiguration configuration);
}
