/*
 * Builds the global entries for a G24 unit's generated C source. The base class's globals come
 * first, followed by Init entries that register this file's create function and the unit's common
 * create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUConfigCBodyCode extends ConfigurationCBodyCode {

	public G24TAUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		{
			String namespace;
			String key;
			String value;

			namespace = "Init";
			key = "Type";
			value = "Init";
			globles.add(new Global(namespace, key, value));

			// The Level0 channel names the unit, so unit "0" gives type "TAU0_Create", namespace
			// "Init.TAU0Common_Create" and function "R_TAU0_Create".
			String channel = getAllocatable().getChannel(ChannelLevel.Level0);
			namespace = "Init." + getFileName();
			key = "Type";
			value = "TAU" + channel + "_Create";
			globles.add(new Global(namespace, key, value));

			key = "Function";
			// The per-file function is "R_" plus getFileName plus "_Create", and it sits in the
			// namespace "Init." plus the same file name.
			value = "R_" + getFileName() + "_Create";
			globles.add(new Global(namespace, key, value));

			// create common
			namespace = "Init.TAU" + channel + "Common_Create";
			key = "Type";
			value = "Common_Create";
			globles.add(new Global(namespace, key, value));

			key = "Function";
			value = "R_TAU" + channel + "_Create";
			globles.add(new Global(namespace, key, value));

		}

		return globles;
	}
}
