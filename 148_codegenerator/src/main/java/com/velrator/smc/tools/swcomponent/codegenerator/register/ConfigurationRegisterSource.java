/*
 * Exposes the register bindings of a whole configuration by walking its allocatable tree depth
 * first and gathering what each node's IAllocatableRegisterSource adapter holds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.register;

import com.velrator.smc.service.register.IRegisterBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.register.IConfigurationRegisterSource;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationRegisterSource implements IConfigurationRegisterSource
{
	private Configuration configuration;

	public ConfigurationRegisterSource(Configuration configuration)
	{
		this.configuration = configuration;
	}

	public String getDisplay()
	{
		return configuration.getName();
	}

	public String getDescription()
	{
		return configuration.getName();
	}

	public IConfiguration getConfiguration()
	{
		return configuration;
	}

	public Allocatable getAllocactable()
	{
		return configuration.getAllocatable();
	}

	/**
	 * Builds a new list on every call, so the result is a snapshot the caller may change. Bindings
	 * come parent first, then each child subtree in getChildren order.
	 */
	public Collection<IRegisterBinding> getBindings()
	{
		Collection<IRegisterBinding> results = new LinkedList<IRegisterBinding>();
	
		getAllocatableRegisters(results, configuration.getAllocatable());
	
		return results;
	}

	private void getAllocatableRegisters(Collection<IRegisterBinding> results, Allocatable allocatable)
	{
		IAllocatableRegisterSource registerSource = allocatable.getAdapter(IAllocatableRegisterSource.class);
	
		// A node without a register adapter contributes nothing, but its children are still
		// visited.
		if (registerSource != null)
		{
			results.addAll(registerSource.getBindings());
		}
	
		for (Allocatable child : allocatable.getChildren())
		{
			getAllocatableRegisters(results, child);
		}
	}
}
