package com.velrator.smc.configuration.scripting.api;

import java.util.List;

/**
 * {@link ISCAllocatorContext}
 */
public interface ISCAllocatorContext
{
    /**
     * {@link ISCAllocatorContext#getAllocators()}
     * @return {@link List}
     */
    public List<ISCAllocator> getAllocators();
}
