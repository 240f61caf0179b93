/*
 * Returns the base head-code globals plus include entries that mark this file for import as a TAU
 * header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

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
		// Copies the base collection, so the additions below leave whatever super.getGlobal
		// returned untouched.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();

		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));

		key = "Header";
		// The header name is the file name and extension joined by a dot, stored under the
		// namespace "Include." plus the file name.
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
	}
}
