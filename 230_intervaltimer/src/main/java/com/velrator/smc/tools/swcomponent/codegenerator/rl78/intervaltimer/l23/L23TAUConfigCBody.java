package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23TAUConfigCBody extends ConfigurationCBodyCode {

	public L23TAUConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// Create
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// Uses the Level0 channel, not Level1 as the tag calculators do. For example, "0" yields
		// Type TAU0_Create, namespace Init.TAU0Common_Create and Function R_TAU0_Create.
		String channel =  getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init.TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}

}
