/*
 * Extends the base head-code globals with include entries. A copy of the inherited globals gets
 * Include/Type=Include. Under Include plus the file name it then gets Type=ImportTAU and a Header
 * value made of the file name and its extension joined by a dot.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCHeadCode extends ConfigurationCHeadCode{
	
	public G23TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() 
	{
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		
		//header file - to add global "header file" of TAUx Common
		addHeaderFileGlobal(globals);

		return globals;
	}
	
	/**
	 * Add header file global configuration
	 * 
	 * @param globals Global configuration to add
	 */
	private void addHeaderFileGlobal(Collection<Global> globals)
	{
		String namespace = "";
		String key = "";
		String value = "";

		namespace = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include" + "." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
