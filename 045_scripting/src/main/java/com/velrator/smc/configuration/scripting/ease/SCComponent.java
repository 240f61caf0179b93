package com.velrator.smc.configuration.scripting.ease;

import com.velrator.smc.configuration.scripting.api.ISCAllocator;
import com.velrator.smc.configuration.scripting.api.ISCAllocatorContext;
import com.velrator.smc.configuration.scripting.api.ISCConfiguration;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * This class controls the component.
 */
public class SCComponent
{
    /*--------------------------------------------------------------------------------------------*
     * Instance Variable
     *--------------------------------------------------------------------------------------------*/
    /**
     * Represents the component context
     */
    private final IComponentContext fComponentContext;

    /**
     * {@link SCComponent#SCComponent(IComponentContext)}
     * @param componentContext The component context
     */
    public SCComponent(IComponentContext componentContext)
    {
        fComponentContext = componentContext;
    }

    /**
     * Retrieves the allocators from the component context
     * 
     * @return The array of allocators  
     */
    public ISCAllocator[] getAllocators()
    {
        // Without an ISCAllocatorContext adapter for the context, the result is an empty array,
        // never null.
        ISCAllocatorContext allocatorContext = Platform.getAdapterManager().getAdapter(fComponentContext, ISCAllocatorContext.class);
        if (allocatorContext != null)
        {
            return allocatorContext.getAllocators().toArray(i -> new ISCAllocator[i]);
        }
        return new ISCAllocator[] {};
    }

    /**
     * Retrieves the allocator with the specified ID
     * 
     * @param id The allocator ID
     * @return The allocator, or null if the context has no allocator with that ID
     * @throws CoreException if the component context has no allocator context
     */
    public ISCAllocator getAllocator(String id) throws CoreException
    {
        ISCAllocatorContext allocatorContext = Platform.getAdapterManager().getAdapter(fComponentContext, ISCAllocatorContext.class);
        if (allocatorContext != null)
        {
            // The first allocator whose id equals the given id wins when ids repeat. No match
            // gives null, whereas a missing allocator context throws.
            return allocatorContext.getAllocators().stream().filter(allocator -> allocator.getId().equals(id)).findFirst().orElse(null);
        }
        // Reached only when the adapter is missing; the message names the requested id although no
        // lookup ran.
        throw new CoreException(Status.error("Allocator not found: " + id));
    }

    /**
     * Retrieves the ID of the component
     * 
     * @return The component ID 
     */
    public String getId()
    {
        // The id comes from the component behind the context.
        return fComponentContext.getComponent().getId();
    }

    /**
     * Retrieves the configurations related to the component
     * 
     * @return The array of configurations
     */
    public ISCConfiguration[] getConfigurations()
    {
        // Reads only this component's configurations, selected by component id, from the service
        // entry of the context's project.
        final ServiceReader<IComponentService, Collection<IConfiguration>> configurationsReader = new ServiceReader<IComponentService, Collection<IConfiguration>>(IComponentService.class)
        {
            @Override
            protected Collection<IConfiguration> operation(IComponentService service)
            {
                return service.getServiceEntry(fComponentContext.getProject()).getConfigurations(fComponentContext.getComponent().getId());
            }
        };
        List<ISCConfiguration> configurations = new ArrayList<>();
        for (IConfiguration configuration : configurationsReader.run())
        {
            // Configurations without an ISCConfiguration adapter are skipped, so the array can be
            // shorter than the service's collection.
            ISCConfiguration config = Platform.getAdapterManager().getAdapter(configuration, ISCConfiguration.class);
            if (config != null)
            {
                configurations.add(config);
            }
        }

        return configurations.stream().toArray(i -> new ISCConfiguration[i]);
    }
    
    /**
     * Retrieves the configuration with the specified ID
     * 
     * @param id The configuration ID
     * @return The configuration
     */
    public ISCConfiguration getConfiguration(final String id)
    {
        // The lookup is by configuration id across the whole project entry; the component id plays
        // no part, so a configuration of another component can come back.
        final ServiceReader<IComponentService, IConfiguration> configurationsReader = new ServiceReader<IComponentService, IConfiguration>(IComponentService.class)
        {
            @Override
            protected IConfiguration operation(IComponentService service)
            {
                return service.getServiceEntry(fComponentContext.getProject()).getConfiguration(id);
            }
        };
        IConfiguration configuration = configurationsReader.run();
        // Null when the adapter manager yields no ISCConfiguration for the result.
        return Platform.getAdapterManager().getAdapter(configuration, ISCConfiguration.class);
    }

}
