package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22IICConfigCHeadCode extends ConfigurationCHeadCode
{

	public G22IICConfigCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		// Copies the base globals into a new LinkedList, so the additions go to the copy and not
		// to the collection the base returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globles);

		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles)
	{
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		{
			globles.add(new Global(namespace, key, value));
		}

		namespace = "Include"+"."+getFileName();
		key = "Type";
		value = "ImportSAU";
		{
			globles.add(new Global(namespace, key, value));
		}
		
		key = "Header";
		value = getFileName()+"."+getFileExtend();
		{
			globles.add(new Global(namespace, key, value));
		}
		
	}
}
