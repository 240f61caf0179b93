/*
 * Extends the global entries of the configuration C body. After the superclass entries it appends
 * an Init type, then a Port_Create type and a function under "Init." plus the file name, so a file
 * name X yields the function R_X_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class PortConfigCBodyCode extends ConfigurationCBodyCode
{
	public PortConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		Global g = new Global("Init", "Type", "Init");//Init
		globles.add(g);

		g = new Global("Init." + getFileName(), "Type", "Port_Create");
		globles.add(g);
		g = new Global("Init." + getFileName(), "Function", "R_" + getFileName() + "_Create");
		globles.add(g);
		
		return globles;
	}
	
}
