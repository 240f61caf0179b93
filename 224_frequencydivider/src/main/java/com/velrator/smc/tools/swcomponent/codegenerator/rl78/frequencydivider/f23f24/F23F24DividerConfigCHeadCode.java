/*
 * Extends the global entries of the configuration C header with include records: the base class
 * entries, an Include marker, then under Include plus the file name an ImportTAU type and the
 * header to import.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24DividerConfigCHeadCode extends ConfigurationCHeadCode {

	public F23F24DividerConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {

		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// The header name is the file name joined to its extension by a dot.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
