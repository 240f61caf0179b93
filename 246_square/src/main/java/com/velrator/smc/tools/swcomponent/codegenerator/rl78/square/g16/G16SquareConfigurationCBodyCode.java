package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16SquareConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G16SquareConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The LinkedList keeps insertion order, so the inherited globals come first, then the
		// root, then its child entries.
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// Only level 0 names the unit. For example, "0" gives Type "TAU0_Create", and below it
		// namespace "Init.TAU0Common_Create" with Function "R_TAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));

		namespace = "Init." + "TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		return globals;
	}
}
