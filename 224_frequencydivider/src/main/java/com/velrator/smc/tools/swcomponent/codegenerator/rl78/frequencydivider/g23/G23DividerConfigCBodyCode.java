/*
 * Adds the init globals for the generated G23 body file. They name the per-file create function
 * and the shared create function for the unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23DividerConfigCBodyCode extends ConfigurationCBodyCode {

	public G23DividerConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals come first, then five entries, all in insertion order. A LinkedList
		// keeps any duplicates.
		Collection<Global> globles=new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace="Init";
		String key="Type";
		String value="Init";
		globles.add(new Global(namespace,key,value));
		// Only the Level0 channel is used. With channel "0", the shared namespace is
		// "Init.TAU0Common_Create" and its function is "R_TAU0_Create", the same for every channel
		// under that unit.
		String channel=this.getAllocatable().getChannel(ChannelLevel.Level0);
		namespace="Init."+getFileName();
		key="Type";
		value="TAU"+channel+"_Create";
		globles.add(new Global(namespace,key,value));
		key="Function";
		value="R_"+getFileName()+"_Create";
		globles.add(new Global(namespace,key,value));
		namespace="Init.TAU"+channel+"Common_Create";
		key="Type";
		value="Common_Create";
		globles.add(new Global(namespace,key,value));
		key="Function";
		value="R_TAU"+channel+"_Create";
		globles.add(new Global(namespace,key,value));
		
		return globles;
	}
	


	
}
