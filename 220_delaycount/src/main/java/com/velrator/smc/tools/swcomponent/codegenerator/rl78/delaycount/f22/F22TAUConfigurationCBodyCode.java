/*
 * Extends the base body-code globals with init entries: a generic Init type, a per-file create
 * function, and a per-unit common create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TAUConfigurationCBodyCode extends
		ConfigurationCBodyCode {

	public F22TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// Holds the Level0 unit number, so every channel of one unit produces the same
		// Common_Create namespace below.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		// This function follows the file name, "R_" + name + "_Create". The common entry uses the
		// unit instead, e.g. "R_TAU0_Create" for unit 0.
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));

		namespace = "Init.TAU" + channel + "Common_Create";

		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		return globals;
	}
}
