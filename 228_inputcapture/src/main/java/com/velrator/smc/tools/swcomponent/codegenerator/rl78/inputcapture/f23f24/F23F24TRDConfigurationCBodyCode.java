package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDConfigurationCBodyCode extends ConfigurationCBodyCode
{

	public F23F24TRDConfigurationCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// The inherited globals go in first, so the added entries follow them.
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal()); 
		
		String namespace = "Init"; //$NON-NLS-1$
		String key = "Type"; //$NON-NLS-1$
		String value = "Init"; //$NON-NLS-1$

		globals.add(new Global(namespace, key, value));
		
		namespace = "Init" + "." + getFileName(); //$NON-NLS-1$
		key = "Type";
		value = "TRD_Create";

		globals.add(new Global(namespace, key, value));

		key = "Function"; //$NON-NLS-1$
		// For a file name X this is R_X_Create, filed under Init.X.
		value = "R_" + getFileName() + "_Create"; //$NON-NLS-1$

		globals.add(new Global(namespace, key, value));

		namespace = "Init.TRD_Common_Create";
		key = "Type";
		value = "Common_Create";
		
		globals.add(new Global(namespace, key, value));
		
		// key switches to Function while the namespace stays Init.TRD_Common_Create.
		key = "Function";
		value = "R_TRD_Create";
		globals.add(new Global(namespace, key, value));

		return globals;
	}

}
