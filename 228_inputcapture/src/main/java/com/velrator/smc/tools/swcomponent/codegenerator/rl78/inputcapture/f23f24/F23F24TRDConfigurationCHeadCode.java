package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDConfigurationCHeadCode extends ConfigurationCHeadCode
{

	public F23F24TRDConfigurationCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// Starts from a copy of the inherited globals so the include entries are appended after
		// them.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		this.addHeaderFileGlobal(globals);
		return globals;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globals)
	{
		String namespace = "Include"; //$NON-NLS-1$
		String key = "Type"; //$NON-NLS-1$
		String value = "Include"; //$NON-NLS-1$
		
		globals.add(new Global(namespace, key, value));
		
		namespace = "Include" + "." + getFileName(); //$NON-NLS-1$
		key = "Type";
		value = "ImportTRD"; //$NON-NLS-1$
		globals.add(new Global(namespace, key, value));

		key = "Header"; //$NON-NLS-1$
		// For file name X with extension h, the header value is X.h.
		value = getFileName() + "." + getFileExtend(); //$NON-NLS-1$
		globals.add(new Global(namespace, key, value));
	}

}
