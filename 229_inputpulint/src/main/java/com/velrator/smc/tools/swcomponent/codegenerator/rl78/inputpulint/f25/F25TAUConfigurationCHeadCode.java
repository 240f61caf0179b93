/*
 * Adds include entries to the inherited C header globals: a plain Include marker and, under a
 * namespace keyed by this file's name, an ImportTAU type and the header file name. getGlobal
 * copies the base globals first, then appends these three entries in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F25TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);

		return globals;
	}


	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "";
		String key = "";
		String value = "";

		namespace = "Include";
		key = "Type";
		value = "Include";
		// Include
		globals.add(new Global(namespace, key, value));

		namespace = "Include."+getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// The dot is added here, so if getFileName returns X and getFileExtend returns h, the
		// header value is X.h.
		value =getFileName() + "." +   getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
