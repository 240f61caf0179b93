package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23HLMConfigurationCHeadCode extends ConfigurationCHeadCode
{
	public G23HLMConfigurationCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// Appends to a fresh copy rather than to the collection the base class returned.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals)
	{
		String namespace;
		String key;
		String value;

		namespace = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}

}
