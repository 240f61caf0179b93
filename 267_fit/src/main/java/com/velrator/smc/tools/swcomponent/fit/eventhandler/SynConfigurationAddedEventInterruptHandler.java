/*
 * Attaches the one shared interrupt-binding listener to the interrupt source of each FIT
 * configuration in a synchronous configuration-added event. handleEvent filters the configurations
 * to FitConfiguration and passes each to handleInterruptSource. That method adapts the
 * configuration to a ConfigurationInterruptSource and registers the static listener. The
 * removed-event interrupt handler passes that same static instance when it detaches, so both sides
 * keep using one shared object.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.fit.interrupt.ConfigurationInterruptSourceListener;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * SynConfigurationAddedEventInterruptHandler.java<BR>
 * <pre>
 * interrupt handling when component configuration is added
 * </pre>
 */
@Component(property = "event.topics:String=" +
    "com/velrator/smc/swcomponent/syn/ConfigurationAdded")
public class SynConfigurationAddedEventInterruptHandler implements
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
            // A non-matching Event subclass throws ClassCastException, which is logged and ends
            // handling.
            SynConfigurationAddedEvent add_event = (SynConfigurationAddedEvent)event;

            IConfiguration[] configurations = add_event.getConfiguration().toArray(new IConfiguration[0]);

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
            // An exception for one configuration stops the loop, so later configurations get no
            // listener.
            Activator.logException(e);
        }
    }

    private void handleInterruptSource(IConfiguration configuration)
    {
        if (null == configuration) return;

        ConfigurationInterruptSource intSource = configuration.getAdapter(ConfigurationInterruptSource.class);

        // A configuration without an interrupt-source adapter is left alone.
        if (null == intSource) return;

        // The same static listener object is passed for every configuration, so one listener
        // serves all sources.
        intSource.addSourceListener(ConfigurationInterruptSourceListener.configurationInterruptBindingSourceListener);
    }
}
