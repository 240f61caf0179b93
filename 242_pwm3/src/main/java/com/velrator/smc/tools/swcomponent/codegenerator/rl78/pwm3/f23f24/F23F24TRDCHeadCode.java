package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TRDCHeadCode extends ConfigurationCHeadCode
{
    public F23F24TRDCHeadCode(Allocatable alloc)
    {
        super(alloc);
    }

	@Override
    public Collection<Global> getGlobal()
    {
		// Builds a new list from the parent's globals, so the adds below leave the parent's
		// collection unchanged.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
    }
	
	private void addHeaderFileGlobal(Collection<Global> globles)
	{
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTRD";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		// Example: file name Foo with extension h gives the header "Foo.h".
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
