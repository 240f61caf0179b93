/*
 * Loads the device's clock settings XML from the classpath with JAXB while OptionUnmarsherListener
 * indexes options and bindings as they are read. It then serves those indexes, with masked options
 * filtered out.
 */
package com.velrator.smc.rl78.clocks.services;

import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.Settings;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.sun.xml.bind.v2.ContextFactory;

import java.util.Collection;
import java.util.LinkedList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class SettingServiceEntry
{
    private OptionUnmarsherListener listener;

    public SettingServiceEntry(ClockModel model)
    {
        // For folder A and data B this gives "/device/A/B"; the leading slash makes
        // getResourceAsStream resolve it from the classpath root.
        String propertyPath = "/device/" + model.getDeviceType().getFolder() + "/" + model.getDeviceType().getData();
        try
        {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Settings.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The listener must be set before unmarshal so its callbacks run during parsing. The
            // unmarshalled root is not kept, and only the listener's indexes are used.
            listener = new OptionUnmarsherListener(model);
            unmarshaller.setListener(listener);
            unmarshaller.unmarshal(SettingServiceEntry.class.getResourceAsStream(propertyPath));
        }
        catch (JAXBException e)
        {
            // The exception is only logged. If createContext threw it, listener is still null when
            // the getters run.
            Utils.logException(e);
        }
    }

    public Option getOption(String id)
    {
        Option option = listener.getOption(id);
        if (option == null)
        {
            return null;
        }
        // A masked option is reported as absent, the same as an unknown id.
        return option.getMasked() ? null : option;
    }

    public Collection<Option> getOptions()
    {
        // A new list built on each call; it keeps the listener's first-seen order minus masked
        // options.
        Collection<Option> result = new LinkedList<Option>();
        for (Option option : listener.getOptions())
        {
            if (!option.getMasked())
            {
                result.add(option);
            }
        }
        return result;
    }

    public Binding getBinding(String id)
    {
        return listener.getBinding(id);
    }

    public Collection<Binding> getBindings()
    {
        // Unlike options, bindings are returned without any mask filtering.
        return listener.getBindings();
    }
}
