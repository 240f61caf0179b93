/*
 * Builds the header globals: the inherited ones followed by an Include section marker and a
 * per-file include entry that names the header file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22PWMOPAHeadCode extends ConfigurationCHeadCode {

	public F22PWMOPAHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the inherited globals first so the include entries follow them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		namespace = "Include." + getFileName();
		value = "ImportTRD";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
