/*
 * Adds initialization records for the generated TAU C source to the base body code's globals. Each
 * Global is a namespace/key/value triple. The base entries come first, followed by a top-level
 * "Init" entry, a create-function entry for this file and a common create entry for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24TAUConfigCBodyCode extends ConfigurationCBodyCode {

	public F23F24TAUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// LinkedList keeps insertion order, so the base globals stay ahead of the entries added
		// below.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		// For unit 0 and file name F, this yields Type "TAU0_Create" and Function "R_F_Create".
		// The common namespace becomes "Init.TAU0Common_Create", with Function "R_TAU0_Create".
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
