package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TRDConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F25TRDConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globals);

		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = null;
		String key = "Type";
		String value = null;

		// The namespace of Header File start from here.
		namespace = "Include";
		value = "Include";
		globals.add(new Global(namespace, key, value));

		// The namespace of Header file start from here.
		namespace = "Include." + getFileName();
		value = "ImportTRD";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// Joins name and extension with a dot, so a file name a with extension h yields a.h.
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
