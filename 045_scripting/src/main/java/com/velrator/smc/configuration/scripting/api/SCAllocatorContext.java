/*
 * Fixed holder that exposes the allocator list given at construction.
 */
package com.velrator.smc.configuration.scripting.api;

import java.util.List;

/**
 * {@link SCAllocatorContext}
 */
public class SCAllocatorContext implements ISCAllocatorContext
{
    final List<ISCAllocator> fAllocators;

    /**
     * {@link SCAllocatorContext#SCAllocatorContext(List)}
     * @param allocators {@link List}
     */
    public SCAllocatorContext(final List<ISCAllocator> allocators)
    {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAllocators.
        fAllocators = allocators;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ISCAllocator> getAllocators()
    {
        return fAllocators;
    }
}
