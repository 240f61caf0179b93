package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Return global values which used for global variable <Init>.
 */
public class PortConfigCBodyCode extends ConfigurationCBodyCode
{
	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            The allocatable use this factory.
	 */
	public PortConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * Return global value.
	 */
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		// Base globals are kept first; this adds Init.Type = Init.
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// add Global values for "Init.API Name"
		namespace = "Init" + "." + this.getFileName();
		// For a file name X, namespace Init.X gets Type = Port_Create and Function = R_X_Create.
		key = "Type";
		value = "Port_Create";
		globles.add(new Global(namespace, key, value));

		// Add Global values for "Function"
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
