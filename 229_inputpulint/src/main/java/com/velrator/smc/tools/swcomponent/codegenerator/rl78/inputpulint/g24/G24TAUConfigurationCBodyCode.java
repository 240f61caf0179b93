/*
 * Adds the init entries for this TAU channel to the inherited C body globals. Three layers are
 * added: an "Init" entry, an entry named after the generated file that points to its create
 * function, and a common unit entry that points to the unit-wide create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G24TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal(){
		// Inherited globals come first, then the new ones in order.
		Collection<Global> globals = new LinkedList<>();
		globals.addAll(super.getGlobal());
		// 1st layer
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));
		
		// 2nd layer
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		// For unit "0" and file name F, this adds type "TAU0_Create" and function "R_F_Create"
		// under "Init.F".
		key = "Type";
		value =  "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));
		
		// for TAUn
		namespace = "Init.TAU" + channel + "Common_Create";
		// For unit 0 the namespace is "Init.TAU0Common_Create", with function "R_TAU0_Create".
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
		
		return globals;
	}
}
