/*
 * Adds init entries to the globals inherited from the body code: an "Init" type marker, a per-file
 * create entry and a per-unit common create entry, each naming the C function to call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25SquareConfigurationCBodyCode extends ConfigurationCBodyCode {

	public F25SquareConfigurationCBodyCode(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// A LinkedList keeps the parent's globals first, followed by the additions in order.
		final Collection<Global> globals = new LinkedList<>();
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// Only the unit (Level0) is used, so all channels of one unit share the same common-create
		// namespace. For example, unit "0" and file name F give "Init.F" with Type "TAU0_Create"
		// and Function "R_F_Create", plus "Init.TAU0Common_Create" with Function "R_TAU0_Create".
		final String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + this.getFileName();
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));

		// Only the key changes here, so Type and Function sit under the same namespace.
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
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
