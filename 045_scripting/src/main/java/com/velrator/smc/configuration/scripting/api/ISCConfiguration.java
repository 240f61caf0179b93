package com.velrator.smc.configuration.scripting.api;

/**
 * {@link ISCConfiguration}
 */
public interface ISCConfiguration extends ISCAllocatable
{
    /**
     * {@link ISCConfiguration#getName()}
     * @return {@link String}
     */
    public String getName();

    /**
     * {@link ISCConfiguration#delete()}
     */
    public void delete();
}
