/*
 * Base for allocators that keep a component context and an ID, and hand new configurations to the
 * component service entry of that context's project. A subclass builds an IConfiguration in
 * createConfiguration and passes it to addConfiguration, which does the write through a service
 * writer.
 */
package com.velrator.smc.configuration.scripting.api;

import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * {@link AbstractSCAllocator}
 */
public abstract class AbstractSCAllocator implements ISCAllocator
{
    /**
     * Supplies the project whose service entry receives configurations in addConfiguration.
     */
    private IComponentContext fContext;

    private String            fId;

    /**
     * {@link AbstractSCAllocator#AbstractSCAllocator(IComponentContext, String)}
     * @param context {@link IComponentContext}
     * @param id      {@link String}
     */
    protected AbstractSCAllocator(IComponentContext context,
                                  String id)
    {
        fContext = context;
        fId = id;
    }

    /**
     * {@link AbstractSCAllocator#addConfiguration(IConfiguration)}
     * @param configuration {@link IConfiguration}
     */
    protected void addConfiguration(IConfiguration configuration)
    {
        final ServiceWriter<IComponentService> configurationWriter = new ServiceWriter<IComponentService>(IComponentService.class)
        {
            @Override
            protected void operation(IComponentService service)
            {
                // The service entry is looked up on each call from the context's project, so the
                // configuration lands in the project the context was made for.
                service.getServiceEntry(fContext.getProject()).addConfiguration(configuration);
            }
        };
        configurationWriter.run();
    }

    @Override
    public String getId()
    {
        return fId;
    }
}
