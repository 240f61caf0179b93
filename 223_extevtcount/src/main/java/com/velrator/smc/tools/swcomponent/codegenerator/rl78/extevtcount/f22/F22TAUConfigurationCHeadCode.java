/*
 * Extends the header code's globals with an Include type entry and an Include entry for this file
 * that names its header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F22TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The parent globals are copied first, so the include entries added below follow them.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);

		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		// Include
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();

		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// Header name is the file name and extension joined with a dot, e.g. X and h give "X.h".
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));

	}
}
