/*
 * Adds the initialisation globals for the generated C body file to the entries the base class
 * already supplies. Two groups are added: one names this file's create function, and one names the
 * common create function of the level-0 TAU unit.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5HLMConfigurationCBodyCode extends ConfigurationCBodyCode {

	public SAP5HLMConfigurationCBodyCode(Allocatable _allocator) {
		super(_allocator);
	}

	@Override
    public Collection<Global> getGlobal ()
    {
        // The superclass entries come first, so the new entries follow them in order in the
        // LinkedList.
        Collection<Global> glob = new LinkedList<Global>();
        glob.addAll(super.getGlobal());
		String globalId = "Init";
		String typeKey = "Type";
		String typeValue = "Init";
		Global detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);
		// For example, level-0 channel "0" and file name F give "Init.F" with Type "TAU0_Create"
		// and Function "R_F_Create". They also give "Init.TAU0Common_Create" with Type
		// "Common_Create" and Function "R_TAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		globalId = "Init." + this.getFileName();
		typeValue = "TAU" + channel + "_Create";
		Global d = new Global(globalId, typeKey, typeValue);
		glob.add(d);
		typeKey = "Function";
		typeValue = "R_" + this.getFileName() + "_Create";
		d = new Global(globalId, typeKey, typeValue);
		glob.add(d);
		// The id is reused for both the Type entry and the Function entry below, which pairs them
		// under one key.
		globalId = "Init.TAU" + channel + "Common_Create";
		typeKey = "Type";
		typeValue = "Common_Create";
		detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);
		typeKey = "Function";
		typeValue = "R_TAU" + channel + "_Create";
		detail = new Global(globalId, typeKey, typeValue);
		glob.add(detail);
        return glob;
    }
}
