package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Defines a C body code for pulseoutput.
 */
public class G22TAUConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Constructs a new Configuration C body code instance for the specified
	 * allocatable object.
	 * 
	 * @param allocatable
	 *            the allocatable object
	 */
	public G22TAUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/** {@inheritDoc} */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// The level-0 channel names the unit: with channel 0 the common entry's namespace is
		// Init.TAU0Common_Create and its function is R_TAU0_Create.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		// common_Create
		namespace = "Init." + "TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}

}
