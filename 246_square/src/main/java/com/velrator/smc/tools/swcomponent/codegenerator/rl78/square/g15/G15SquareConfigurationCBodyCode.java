/*
 * Body code for a square-wave channel that extends the inherited globals with init entries: a
 * per-channel create call and a unit-wide common create call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15SquareConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	public G15SquareConfigurationCBodyCode(Allocatable parent) {
		super(parent);
	}
	
	public Collection<Global> getGlobal() {
		Collection<Global> collection = new LinkedList<Global>();

		// Appends to a new list, so the collection returned by super is not modified.
		collection.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";

		collection.add(new Global(namespace, key, value));

		// register channel create code			
		String id = getAllocatable().getChannel(ChannelLevel.Level0);

		namespace = "Init." + getFileName();			
		key = "Type";
		value = "TAU" + id + "_Create";			
		
		collection.add(new Global(namespace, key, value));			

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		collection.add(new Global(namespace, key, value));	
		
		
		namespace = "Init." + "TAU" + id + "Common_Create";			
		key = "Type";
		value = "Common_Create";			
		
		collection.add(new Global(namespace, key, value));			

		key = "Function";
		value = "R_TAU" + id + "_Create";
		collection.add(new Global(namespace, key, value));		
	
		return collection;
	}
}
