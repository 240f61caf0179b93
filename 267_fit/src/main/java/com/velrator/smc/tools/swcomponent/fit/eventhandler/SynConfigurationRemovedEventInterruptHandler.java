/*
 * Detaches the shared interrupt-binding listener from the interrupt source of each FIT
 * configuration in a synchronous configuration-removed event. handleEvent filters to
 * FitConfiguration and calls handleInterruptSource. That method adapts the configuration to a
 * ConfigurationInterruptSource and removes the same static listener instance that the added-event
 * handler registered.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.fit.interrupt.ConfigurationInterruptSourceListener;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=" +
    "com/velrator/smc/swcomponent/syn/ConfigurationRemoved")
public class SynConfigurationRemovedEventInterruptHandler implements
        EventHandler
{

    /* (non-Javadoc)
     * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
     */
    @Override
    public void handleEvent(Event event)
    {
        try
        {
            // A different Event subclass throws ClassCastException, which is logged below.
            SynConfigurationRemovedEvent removed_event = (SynConfigurationRemovedEvent)event;

            IConfiguration[] configurations = removed_event.getConfiguration().toArray(new IConfiguration[0]);

            for(IConfiguration configuration:configurations)
            {
                if(configuration instanceof FitConfiguration)
                {
                    handleInterruptSource(configuration);
                }
            }
        }
        catch (Exception e)
        {
            // One failing configuration ends the loop, leaving later configurations with their
            // listener still attached.
            Activator.logException(e);
        }

    }

    private void handleInterruptSource(IConfiguration configuration)
    {
        if (null == configuration) return;

        ConfigurationInterruptSource intSource = configuration.getAdapter(ConfigurationInterruptSource.class);

        // Without an interrupt-source adapter there is nothing to detach.
        if (null == intSource) return;

        intSource.removeSourceListener(ConfigurationInterruptSourceListener.configurationInterruptBindingSourceListener);
    }
}
