/*
 * Adds initialisation entries to the globals of the generated TAU C body, keeping the inherited
 * globals first in a new list.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigCBodyCode extends ConfigurationCBodyCode
{
	public SAP5TAUConfigCBodyCode(Allocatable allocatable) 
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";

		globles.add(new Global(namespace, key, value));
		// For level-0 channel "1", the next entries are Type "TAU1_Create" and Function "R_" plus
		// the file name plus "_Create", under "Init." plus the file name.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";

		// A second group per unit, "Init.TAU1Common_Create" for channel 1, carries the shared
		// create function "R_TAU1_Create".
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU" + channel + "_Create";

		globles.add(new Global(namespace, key, value));

		return globles;
	}


}
