/*
 * Body code part for a TAU channel. It takes the base class globals and adds init entries, so
 * generated startup code calls both the per-channel create function and the unit-wide common
 * create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigCBody extends ConfigurationCBodyCode {

	public F25TAUConfigCBody(Allocatable allocator) {
		super(allocator);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// Only the level-0 channel (the unit) is used here, so every channel of one unit produces
		// the same common-create namespace and function name.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + "TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
