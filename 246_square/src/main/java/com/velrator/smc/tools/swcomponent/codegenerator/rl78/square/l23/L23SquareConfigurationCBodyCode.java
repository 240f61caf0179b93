/*
 * Supplies the globals for the generated source file: the inherited ones, a generic "Init" entry,
 * and the create functions. Globals are returned in a LinkedList, so they keep the order in which
 * they are added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23SquareConfigurationCBodyCode extends ConfigurationCBodyCode {

	public L23SquareConfigurationCBodyCode(Allocatable allocatable) {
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

		// Only the unit (level 0) is used here. The per-file entry gives type "TAU<unit>_Create"
		// and function "R_<fileName>_Create". The common entry, in namespace
		// "Init.TAU<unit>Common_Create", names "R_TAU<unit>_Create". For unit 0 the common entry
		// names R_TAU0_Create.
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
