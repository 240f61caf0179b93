/*
 * C source file named after the configuration that also publishes globals: the Init namespace
 * marker, plus a Create entry and create function name under "Init.<name>", followed by the
 * inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationCBodyCode extends ConfigurationCode {

	public ConfigurationCBodyCode(final Allocatable allocatable) {
		super(allocatable);
		setFileName(getAllocatable().getConfiguration().getName());
		setFileExtend("c");

	}

	@Override
	public Collection<Global> getGlobal() {

		final Collection<Global> globles = new LinkedList<>();

		String namespace = "Init";
		String key = "Type";
		String value = "Init";

		globles.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();
		key = "Type";
		value = "Create";

		globles.add(new Global(namespace, key, value));

		key = "Function";
		// For configuration "Config_UART0" the function is "R_Config_UART0_Create".
		value = "R_" + getFileName() + "_Create";

		globles.add(new Global(namespace, key, value));

		// Own globals come before the inherited ones.
		globles.addAll(super.getGlobal());

		return globles;
	}

}
