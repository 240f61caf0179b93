/*
 * Extends the inherited globals with initialization entries: an "Init" marker, a per-file entry
 * naming the create function, and a shared TAU unit entry naming the common create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigCBodyCode extends ConfigurationCBodyCode {

	public G23TAUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// Inherited globals come first; LinkedList keeps insertion order.
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// add init map
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		// add common map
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
