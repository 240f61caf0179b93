/*
 * Presents one SMS configuration as a peripheral source. Its display text, description and in-use
 * state are all read live from that configuration. Peripheral bindings are collected in a map
 * keyed by peripheral id. The listener add and remove methods keep no listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource
{
	private SMSConfiguration configuration;
	/**
	 * Keyed by peripheral id, so adding a second binding with the same id replaces the first one;
	 * being a HashMap, iteration order does not follow insertion order.
	 */
	private Map<String, IPeripheralBinding> peripheralBindingsMap = new HashMap<String, IPeripheralBinding>();
		
	public ConfigurationPeripheralSource(SMSConfiguration configuration)
	{
		this.configuration = configuration;
	}
	
	/**
	 * Add one peripheral binding to collection
	 * @param binding a peripheral binding
	 */
	public void addPeripheralBinding(IPeripheralBinding binding)
	{
		// A binding without a peripheral id cannot be keyed, so it is dropped without any error.
		if (binding == null || binding.getPeripheralId() == null)
		{
			return;
		}
		peripheralBindingsMap.put(binding.getPeripheralId(), binding);
	}
	
	public String getDisplay()
	{
		return configuration.getName();
	}
	
	public String getDescription()
	{
		return configuration.getName();
	}
	
	public boolean getInuse()
	{
		return configuration.getInuse();
	}
	
	public IConfiguration getConfiguration()
	{
		return configuration;
	}
	
	public Collection<IPeripheralBinding> getBindings()
	{
		// A read-only view backed by the map, so bindings added later show up in a collection that
		// was returned earlier.
		return Collections.unmodifiableCollection(peripheralBindingsMap.values());
	}

	public void addNameListener(IPeripheralSourceNameListener listener)
	{	
	}

	public void removeNameListener(IPeripheralSourceNameListener listener)
	{
	}

	public void addInuseListener(IPeripheralSourceInuseListener listener) 
	{
	}

	public void removeInuseListener(IPeripheralSourceInuseListener listener) 
	{
	}
}
