/*
 * Adds init-table globals on top of the base body globals. They name the per-file create function
 * and the common create function of the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G15TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();

		// Base globals come first, so the added entries follow them in the list.
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// Uses the unit (Level0), not the channel. For example, unit "0" gives Type "TAU0_Create",
		// namespace "Init.TAU0Common_Create" and function "R_TAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
		// The function name follows the generated file name, "R_" + file name + "_Create".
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
