/*
 * A peripheral binding owned by one SMS configuration. On initialize it takes that configuration's
 * peripheral source as its source. It also copies the configuration's in-use flag into its
 * effective state and keeps the two in step through an in-use listener.
 */
package com.velrator.smc.tools.swcomponent.sms.peripheral;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

public class PeripheralBinding extends AbstractPeripheralBinding
{
	private String id;
	private SMSConfiguration configuration;
	
	public PeripheralBinding(SMSConfiguration configuration)
	{
		this.configuration = configuration;
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public <T> T getAdapter(Class<T> adapter)
	{
		// Only an exact IConfiguration request is answered, because the test is by class identity;
		// any other class, including a subtype, yields null.
		if (adapter == IConfiguration.class)
		{
			return (T)this.configuration;
		}
		
		return null;
	}
	
	public void initialize(IPeripheralServiceEntry serviceEntry)
	{
		// The superclass is initialized with the service entry first, and only then are source and
		// effective state set.
		super.initialize(serviceEntry);
		setSource((IPeripheralSource)configuration.getAdapter(IConfigurationPeripheralSource.class));
		setEffective(configuration.getInuse());
		
		// The listener reads getInuse again rather than the event, and each call to initialize
		// registers another listener on the configuration.
		configuration.addInuseListener(new IConfigurationInuseListener(){

			@Override
			public void inuseChanged(
					ConfigurationInuseEvent event)
			{
				setEffective(configuration.getInuse());
			}});
	}
}
