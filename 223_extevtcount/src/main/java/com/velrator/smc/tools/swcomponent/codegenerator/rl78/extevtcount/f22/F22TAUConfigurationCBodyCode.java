/*
 * Extends the body code's globals with init entries for the TAU unit: a generic Init type, an Init
 * entry for this file that names its create function, and a common create entry for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F22TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public F22TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globals = new LinkedList<Global>();
		// Parent globals come first, copied into a new list that is then extended.
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// Level0 is the unit: for unit "1" and file name X this adds Init.X with Type
		// "TAU1_Create" and Function "R_X_Create", plus Init.TAU1Common_Create with Function
		// "R_TAU1_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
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
