/*
 * Builds the Global entries for a TAU configuration body: the parent's entries, then init entries
 * for a per-file create function and for the TAU unit's common create function. Both depend on the
 * level-0 channel. For example, channel 0 and file Config_TAU0_1 give type TAU0_Create and
 * function R_Config_TAU0_1_Create. They also give a namespace Init.TAU0Common_Create with function
 * R_TAU0_Create.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigCBody extends ConfigurationCBodyCode {

	public SAP5TAUConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));
        
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        namespace = "Init." + getFileName();
        // The per-file Type value is built from the channel, while the ITL body uses the fixed
        // ITL_Create.
        value = "TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
		
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globles.add(new Global(namespace, key, value));
        
        namespace = "Init.TAU" + channel + "Common_Create";
        key = "Type";
        value = "Common_Create";
        globles.add(new Global(namespace, key, value));
        
        key = "Function";
        // The namespace built above has no dot between the channel and Common_Create, unlike the
        // per-file namespace.
        value = "R_TAU" + channel + "_Create";
        globles.add(new Global(namespace, key, value));
        return globles;
	}
}
