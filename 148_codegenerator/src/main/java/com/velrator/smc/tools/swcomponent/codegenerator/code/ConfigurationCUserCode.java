/*
 * C source file named after the configuration with "_user" appended, e.g. "Config_UART0_user.c",
 * adding no globals of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class ConfigurationCUserCode extends ConfigurationCode {

	public ConfigurationCUserCode(final Allocatable allocatable) {
		super(allocatable);
		setFileName(getAllocatable().getConfiguration().getName() + "_user");
		setFileExtend("c");
	}

}
