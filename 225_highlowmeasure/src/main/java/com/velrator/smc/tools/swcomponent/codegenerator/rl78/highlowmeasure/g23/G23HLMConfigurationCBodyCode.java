/*
 * Extends the inherited body-code globals with init entries keyed by the Level0 unit number: a
 * root "Init" entry, one for this file's create function, and one for the unit's common create
 * function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23HLMConfigurationCBodyCode extends ConfigurationCBodyCode
{
	public G23HLMConfigurationCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		// Inherited globals are added first, so the entries below follow them in the list.
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());

		String namespace;
		String key;
		String value;
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init";
		key = "Type";
		value = "Init";
		globals.add(new Global(namespace, key, value));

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
