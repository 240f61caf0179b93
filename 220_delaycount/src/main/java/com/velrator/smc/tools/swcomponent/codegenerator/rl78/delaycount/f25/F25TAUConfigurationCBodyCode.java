/*
 * Adds initialization globals for the generated TAU body file on top of the inherited ones. It
 * adds a top-level Init marker, an entry naming this file's create function, and an entry for the
 * unit-wide common create function. Only the level-0 unit number is used, so all channels of one
 * unit share the same Common_Create namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigurationCBodyCode extends ConfigurationCBodyCode {
	public F25TAUConfigurationCBodyCode(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Get Global
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String namespace;
		String key;
		String value;
		String channel;
		channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// init
		namespace = "Init";
		key = "Type";
		value = "Init";
		globals.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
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
