package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigurationCBodyCode extends ConfigurationCBodyCode {
	public F25TAUConfigurationCBodyCode(Allocatable allocatable){
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();

		globals.addAll(super.getGlobal());

		String namespace = "";
		String key = "";
		String value = "";

		namespace = "Init";
		key = "Type";
		value = "Init";
		// Init
		globals.add(new Global(namespace, key, value));

		// The Level0 channel is put into both the TAU type name and the common namespace; channel
		// 0 gives namespace Init.TAU0Common_Create and function R_TAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "" + "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));

		namespace = "" + "Init.TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		return globals;
	}
}
