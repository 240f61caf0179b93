/*
 * Extends the base header globals with an Include type entry and an ImportTAU entry under
 * "Include.<fileName>". That entry names the generated header file for inclusion.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public SAP5TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Collection<Global> getGlobal() {
		// Get global defined in super class
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		
		// Add new global defined for this code
		addHeaderFileGlobal(globals);
		
		return globals;
	}
	
	/**
	 * Adds three globals in order. The first is the generic Include type, the second is the
	 * ImportTAU type for this file, and the third is its Header, which combines the file name and
	 * the extension.
	 */
	@SuppressWarnings("deprecation")
	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		
		globals.add(new Global(namespace, key, value));
		

		// start see tag Include.
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		
		globals.add(new Global(namespace, key, value));

		// Header file name
		key = "Header";
		// For a file name "r_tau" with extension "h", this gives "r_tau.h".
		value = getFileName() + "." + getFileExtend();
		
		globals.add(new Global(namespace, key, value));
	}

}
