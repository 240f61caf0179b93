package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23IICConfigCHeadCode extends ConfigurationCHeadCode
{

	public L23IICConfigCHeadCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		// The parent's globals come first, and the include entries are appended after them in a
		// new list.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles)
	{
		String namespace=null,key=null,value=null;
		namespace = "Include";
		key="Type";
		value="Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include." + this.getFileName();
		key="Type";
		value="ImportSAU";
		globles.add(new Global(namespace, key, value));
		key="Header";
		// For a file name X with extension h, this gives "X.h".
		value=this.getFileName()+"." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
