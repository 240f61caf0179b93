package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * supply .c template file dependencies
 * 
 */
public class G24DividerConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * @param allocatable
	 */
	public G24DividerConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// The inherited globals are copied first, so the new entries follow them in the list.
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// Only the Level0 channel feeds these names. With channel "0" and file name F, the values
		// are TAU0_Create, R_F_Create and R_TAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + this.getFileName();

		key = "Type";
		value = "TAU" + channel+"_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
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
