/*
 * Adds initialization globals for the generated body file on top of the base class's globals. The
 * base class's globals come first, then an Init type entry, then the file's create entry, then the
 * common TAU create entry.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public SAP5TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@SuppressWarnings("deprecation")
	@Override
    public Collection<Global> getGlobal() {
		// Get global defined in super class
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());
		
		// Add new global defined for this code
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));

		// With Level0 channel "0", the file entry gets Type "TAU0_Create" and Function
		// "R_<fileName>_Create". The common entry gets namespace "Init.TAU0Common_Create" and
		// Function "R_TAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init."+getFileName();
		value = "TAU" + channel + "_Create";
		
		// key is still "Type", set earlier, so this entry is the file namespace's Type.
		globals.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		
		globals.add(new Global(namespace, key, value));
		
		
		
		namespace = "Init.TAU"+channel+"Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU"+channel+"_Create";
		globals.add(new Global(namespace, key, value));
		
		return globals;
	}
}
