/*
 * Adds initialization globals for generated C code on top of those from the base class. One global
 * marks the Init namespace. The file's namespace gets a TAU<unit>_Create type and an
 * R_<fileName>_Create function. A shared TAU<unit>Common_Create namespace gets the Common_Create
 * type and R_TAU<unit>_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * The code to generate Tau initialize code.
 * 
 */
public class F23F24TAUConfigurationCBodyCode extends
		ConfigurationCBodyCode {


	/**
	 * 
	 * The constructor for specified allocatable object
	 * 
	 * @param allocatable
	 *            The tau allocatable object
	 * 
	 */
	public F23F24TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * @return globals
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));
		// Despite its name, the channel variable holds the Level0 unit number.
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "TAU" + channel + "_Create";
		globals.add(new Global(namespace, key, value));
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
