/*
 * A pin binding owned by one SMS configuration that carries an id, a name, a share flag and an
 * optional pin I/O object. Initialize takes the configuration's pin source as its source, mirrors
 * its in-use flag as the effective state through a listener, and attaches the pin I/O.
 * Deinitialize detaches the pin I/O again.
 */
package com.velrator.smc.tools.swcomponent.sms.pin;

import com.velrator.smc.service.pin.AbstractPinBinding;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.sms.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.sms.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

public class PinBinding extends AbstractPinBinding
{
	private String id;
	private String name;
	/**
	 * ConfigurationProblemChecker treats two conflicting pin bindings as allowed only when both
	 * have share set and their ids are equal.
	 */
	private boolean share;
	/**
	 * May stay null; to be attached, it has to be set before initialize runs.
	 */
	private IPinIO pinIO;
	private SMSConfiguration configuration;
	
	public PinBinding(SMSConfiguration configuration)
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
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public boolean getShare()
	{
		return this.share;
	}
	
	public void setShare(boolean share)
	{
		this.share = share;
	}
	
	public void setPinIO(IPinIO pinIO)
	{
		this.pinIO = pinIO;
	}
	
	/**
	 * Answers IConfiguration and IPinIO by exact class match; the IPinIO answer is null when none
	 * was set.
	 */
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IConfiguration.class)
		{
			return (T)this.configuration;
		}
		
		if (adapter == IPinIO.class)
		{
			return (T)this.pinIO;
		}
		return null;
	}
	
	public void initialize(IPinServiceEntry serviceEntry)
	{
		super.initialize(serviceEntry);
		setSource((IPinSource)configuration.getAdapter(IConfigurationPinSource.class));
		setEffective(configuration.getInuse());
		
		configuration.addInuseListener(new IConfigurationInuseListener(){

			public void inuseChanged(
					ConfigurationInuseEvent event)
			{
				setEffective(configuration.getInuse());
			}});
		
		// Attaching comes last, so the pin I/O sees a binding whose source and effective state are
		// already set.
		if (pinIO != null)
		{
			this.pinIO.attachTo(this);
		}
	}
	
	public void deinitialize(IPinServiceEntry serviceEntry)
	{
		super.deinitialize(serviceEntry);
		if ( pinIO != null)
			this.pinIO.detachFrom(this);
	}
}
