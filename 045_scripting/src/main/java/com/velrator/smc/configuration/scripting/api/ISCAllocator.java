package com.velrator.smc.configuration.scripting.api;

/**
 * {@link ISCAllocator}
 */
public interface ISCAllocator
{
    /**
     * {@link ISCAllocator#createConfiguration(String)}
     * @param configuration {@link String}
     * @return {@link ISCConfiguration}
     */
    public ISCConfiguration createConfiguration(String configuration);

    /**
     * {@link ISCAllocator#getId()}
     * @return {@link String}
     */
    public String getId();
}
