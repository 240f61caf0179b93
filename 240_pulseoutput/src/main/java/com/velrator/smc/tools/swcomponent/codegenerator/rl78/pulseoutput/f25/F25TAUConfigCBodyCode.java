/*
 * Adds entries to the globals of the generated C body file. These cover the Init module, the
 * per-file create function and the shared TAU common create function, all keyed by the Level0
 * channel. The base class's entries come first and are kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F25TAUConfigCBodyCode extends ConfigurationCBodyCode {

	public F25TAUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// A new list is built here, so adding entries does not change the base class's collection.
		globles.addAll(super.getGlobal());

		//Init register module
		String namespace = "Init";
		String key = "Type";
		String value = "Init";

		globles.add(new Global(namespace, key, value));
		
		// Level0 is the unit number used in the names below.
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		//Init.tau0_Create
		namespace = "Init." + this.getFileName();
		key = "Type";
		// Example: channel "0" gives type "TAU0_Create", and the function name comes from the file
		// name.
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		//Init.tauCommon_Create
		namespace = "Init.TAU" + channel + "Common_Create" ;
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}
}
