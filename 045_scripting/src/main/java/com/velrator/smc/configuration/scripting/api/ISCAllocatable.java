package com.velrator.smc.configuration.scripting.api;

/**
 * {@link ISCAllocatable}
 */
public interface ISCAllocatable
{
    /**
     * {@link ISCAllocatable#getId()}
     * @return {@link String}
     */
    public String getId();

    /**
     * {@link ISCAllocatable#getOptions()}
     * @return {@link ISCOption[]}
     */
    public ISCOption[] getOptions();

    /**
     * {@link ISCAllocatable#getOption(String)}
     * @param id {@link String}
     * @return {@link ISCOption}
     */
    public ISCOption getOption(String id);

    /**
     * {@link ISCAllocatable#getConfigurations()}
     * @return {@link ISCAllocatable[]}
     */
    public ISCAllocatable[] getConfigurations();
}
