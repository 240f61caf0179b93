/*
 * Presents one SMS configuration as a pin source, with display, description and in-use state read
 * from it. It gathers pin bindings keyed by function id and hands them out as a read-only view.
 * The listener methods keep no listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationPinSource implements IConfigurationPinSource
{
	private SMSConfiguration configuration;
	/**
	 * Keyed by function id, so two bindings for the same function leave only the one added last.
	 */
	private Map<String, IPinBinding> pinBindingsMap = new HashMap<String, IPinBinding>();
		
	public ConfigurationPinSource(SMSConfiguration configuration)
	{
		this.configuration = configuration;
	}
	
	/**
	 * Add one pin binding to collection
	 * @param binding a pin binding
	 */
	public void addPinBinding(IPinBinding binding)
	{
		// A binding with no function id is ignored, since the map needs that id as its key.
		if (binding == null || binding.getFunctionId() == null)
		{
			return;
		}
		pinBindingsMap.put(binding.getFunctionId(), binding);
	}
	
	public String getDisplay()
	{
		return configuration.getName();
	}
	
	public String getDescription()
	{
		return configuration.getName();
	}
	
	public Collection<IPinBinding> getBindings()
	{
		// A live read-only view, so later calls to addPinBinding are visible through it.
		return Collections.unmodifiableCollection(pinBindingsMap.values());
	}
	
	public boolean getInuse()
	{
		return configuration.getInuse();
	}

	public void addNameListener(IPinSourceNameListener listener)
	{	
	}

	public void removeNameListener(IPinSourceNameListener listener)
	{
	}

	public void addInuseListener(IPinSourceInuseListener listener)
	{
	}

	public void removeInuseListener(IPinSourceInuseListener listener)
	{
	}
}
