/*
 * Builds the body-file globals from the parent's entries plus init entries. These register this
 * file's create function and the unit-wide common create function under "Init" namespaces.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G16TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @return collection of globals
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.code.AbstractCodeBase#getGlobal()
	 */
	@Override
	public Collection<Global>  getGlobal() {
		// The parent's globals are copied first, so they precede the added entries in the list.
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU"+ channel + "_Create";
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
