/*
 * Presents an SMS configuration as an interrupt source. Its display text and description are both
 * the configuration's name, its in-use state is read straight from the configuration, and it holds
 * interrupt bindings keyed by id. The constructor subscribes to the configuration's name and
 * in-use events and relays each one to this source's own listeners as an InterruptSourceNameEvent
 * or InterruptSourceInuseEvent. Listener sets are created on the first add, so events that arrive
 * before any listener is registered are dropped.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.service.interrupt.InterruptSourceNameEvent;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;
import com.velrator.smc.tools.swcomponent.interrupt.InterruptSourceInuseEvent;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationNameEvent;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationNameListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource
{

    private SMSConfiguration configuration;

    /**
     * Keyed by binding id, so a second binding with the same id replaces the first.
     */
    private Map<String, IInterruptBinding> intBindingsMap = new HashMap<String, IInterruptBinding>();

    /**
     * Stays null until the first addNameListener. Being a HashSet, it keeps a listener added twice
     * only once and calls listeners in no fixed order.
     */
    private Collection<IInterruptSourceNameListener> nameListeners;

    private Collection<IInterruptSourceInuseListener> inuseListeners;

    public void addIntBindings(Collection<IInterruptBinding> intBindings)
    {
        // The collection itself must not be null; each entry goes through the id check in
        // addIntBinding.
        for(IInterruptBinding intBinding : intBindings)
        {
            addIntBinding(intBinding);
        }
    }

    public void addIntBinding(IInterruptBinding binding)
    {
        // Bindings without an id cannot be keyed and are skipped silently.
        if(binding == null || binding.getId() == null)
        {
            return;
        }

        intBindingsMap.put(binding.getId(), binding);
    }

    public ConfigurationInterruptSource(SMSConfiguration configuration)
    {
        // The configuration must not be null, since it is dereferenced at once to register the
        // relay listeners.
        this.configuration = configuration;
        this.configuration.addNameListener(new IConfigurationNameListener()
        {

            @Override
            public void nameChanged(ConfigurationNameEvent event)
            {
                // The configuration's event is not forwarded; a new event naming this source is
                // built, and listeners read the new name through getDisplay.
                notifyNameChanged();
            }
        });
        this.configuration.addInuseListener(new IConfigurationInuseListener()
        {

            @Override
            public void inuseChanged(ConfigurationInuseEvent event)
            {
                notifyInuseChanged();
            }
        });
    }

    protected void notifyNameChanged()
    {
        if(nameListeners == null)
        {
            return;
        }

        // One event object is shared by every listener in a single notification.
        InterruptSourceNameEvent event = new InterruptSourceNameEvent(this);

        for(IInterruptSourceNameListener listener : nameListeners)
        {
            listener.nameChanged(event);
        }
    }

    protected void notifyInuseChanged()
    {
        if(inuseListeners == null)
        {
            return;
        }

        // As with names, the configuration's own event is replaced by one whose source is this
        // object.
        InterruptSourceInuseEvent event = new InterruptSourceInuseEvent(this);

        for(IInterruptSourceInuseListener listener : inuseListeners)
        {
            listener.inuseChanged(event);
        }
    }

    @Override
    public String getDisplay()
    {
        return configuration.getName();
    }

    @Override
    public String getDescription()
    {
        return configuration.getName();
    }

    @Override
    public Collection<IInterruptBinding> getBindings()
    {
        // Returns a read-only view over the live map values, so bindings added later appear in it.
        return Collections.unmodifiableCollection(intBindingsMap.values());
    }

    @Override
    public void addNameListener(IInterruptSourceNameListener listener)
    {
        if(nameListeners == null)
        {
            nameListeners = new HashSet<IInterruptSourceNameListener>();
        }

        nameListeners.add(listener);
    }

    @Override
    public void removeNameListener(IInterruptSourceNameListener listener)
    {
        // Removing before any add is a no-op rather than an error.
        if(nameListeners == null)
        {
            return;
        }

        nameListeners.remove(listener);
    }

    public boolean getInuse()
    {
        // Not cached: each call asks the configuration, so it always matches what the relayed
        // in-use events report.
        return configuration.getInuse();
    }

    public void addInuseListener(IInterruptSourceInuseListener listener)
    {
        if(inuseListeners == null)
        {
            inuseListeners = new HashSet<IInterruptSourceInuseListener>();
        }

        inuseListeners.add(listener);
    }

    public void removeInuseListener(IInterruptSourceInuseListener listener)
    {
        if(inuseListeners == null)
        {
            return;
        }

        inuseListeners.remove(listener);
    }

}
