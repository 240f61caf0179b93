/*
 * Base for script-side wrappers around one IConfiguration; delete removes that configuration from
 * the service entry of the project it belongs to, through a service writer.
 */
package com.velrator.smc.configuration.scripting.api;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * {@link AbstractSCConfiguration}
 */
public abstract class AbstractSCConfiguration implements ISCConfiguration
{
    /**
     * The wrapped configuration; its own project picks the service entry in delete, so no separate
     * project is stored here.
     */
    private IConfiguration fConfiguration;

    /**
     * {@link AbstractSCConfiguration#AbstractSCConfiguration(IConfiguration)}
     * @param configuration {@link IConfiguration}
     */
    protected AbstractSCConfiguration(IConfiguration configuration)
    {
        fConfiguration = configuration;
    }

    @Override
    public void delete()
    {
        final ServiceWriter<IComponentService> configurationWriter = new ServiceWriter<IComponentService>(IComponentService.class)
        {
            @Override
            protected void operation(IComponentService service)
            {
                service.getServiceEntry(fConfiguration.getProject()).removeConfiguration(fConfiguration);
            }
        };
        configurationWriter.run();
    }

    @Override
    public String getId()
    {
        // The ID is whatever the subclass returns from getName, so two wrappers with the same name
        // report the same ID.
        return getName();
    }

    @Override
    public ISCAllocatable[] getConfigurations()
    {
        return new ISCAllocatable[] {};
    }

    public ISCAllocatable getConfiguration(String id)
    {
        return null;
    }
}
