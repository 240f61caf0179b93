package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23PWMConfigCBodyCode extends ConfigurationCBodyCode{
	
	public G23PWMConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		// The level-0 channel is the unit number in every name below; for example, "0" gives
		// R_TAU0_Create and namespace Init.TAU0Common_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init."+getFileName();
		key = "Type";
		value = "TAU"+channel+"_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_"+getFileName()+"_Create";
		globles.add(new Global(namespace, key, value));
		namespace = "Init.TAU"+channel+"Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU"+channel+"_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}
	
}
