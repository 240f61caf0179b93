/*
 * Extends the inherited globals with init entries for this file's create function and for the SAU
 * unit's common create function, taking the unit number from the Level0 channel.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Defines the global for CBodyCode
 * 
 *
 */
public class SAP5IICConfigCBodyCode extends ConfigurationCBodyCode{

	public SAP5IICConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Builds a new list in which the inherited globals come first and the added entries follow
		// in a fixed order.
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));		
		
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// The channel must be decimal text, and parsing drops leading zeros. For example, channel
		// 0 gives SAU0_Create, R_SAU0_Create and the namespace Init.SAU0Common_Create.
		int sauUnit = Integer.parseInt(channel);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "SAU" + sauUnit + "_Create";
		globles.add(new Global(namespace, key, value));		
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init.SAU" + sauUnit + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));		
		key = "Function";
		value = "R_SAU" + sauUnit + "_Create";
		globles.add(new Global(namespace, key, value));
		
		return globles;

	}

}
