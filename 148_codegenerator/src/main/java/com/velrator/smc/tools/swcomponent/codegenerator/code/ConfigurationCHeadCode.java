/*
 * C header file named after the configuration that publishes globals: the Include namespace
 * marker, plus an Import entry and its header file name under "Include.<name>", followed by the
 * inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationCHeadCode extends ConfigurationCode {

	public ConfigurationCHeadCode(final Allocatable allocatable) {
		super(allocatable);
		setFileName(allocatable.getConfiguration().getName());
		setFileExtend("h");
	}

	@Override
	public Collection<Global> getGlobal() {

		final Collection<Global> globles = new LinkedList<>();

		String namespace = "Include";
		String key = "Type";
		String value = "Include";

		globles.add(new Global(namespace, key, value));

		namespace = "Include." + getFileName();
		key = "Type";
		value = "Import";

		globles.add(new Global(namespace, key, value));

		key = "Header";
		// For configuration "Config_UART0" the header value is "Config_UART0.h"; getFileExtend is
		// "h" from the constructor.
		value = getFileName() + "." + getFileExtend();

		globles.add(new Global(namespace, key, value));

		globles.addAll(super.getGlobal());

		return globles;
	}

}
