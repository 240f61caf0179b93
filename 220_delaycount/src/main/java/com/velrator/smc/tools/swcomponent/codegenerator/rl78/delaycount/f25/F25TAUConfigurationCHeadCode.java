package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F25TAUConfigurationCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Get Global
	 */
	@Override
	public Collection<Global> getGlobal() {
		// A new list is built from the inherited globals so the additions go into this list.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(final Collection<Global> globals) {
		String namespace;
		String key;
		String value;

		// Header File Inclusion
		namespace = "Include";
		key = "Type";
		value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		key = "Header";
		// With file name F and extension h this gives "F.h".
		value = this.getFileName() + "." + this.getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
