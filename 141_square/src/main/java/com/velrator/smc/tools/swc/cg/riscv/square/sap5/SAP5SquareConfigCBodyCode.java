/*
 * Adds to the body code's global entries one namespace for the TAU unit named by channel Level0.
 * That namespace carries a Type and a Function entry.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Adds the unit's common create function (R_TAU0_Create of r_cg_tau_common.c) to the init entries.
 */
public class SAP5SquareConfigCBodyCode extends ConfigurationCBodyCode {

	public SAP5SquareConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base result is copied into a new list so the two additions below do not touch it.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		String unit = "TAU" + getAllocatable().getChannel(ChannelLevel.Level0);
		// Example: Level0 "0" gives unit "TAU0" and namespace "Init.TAU0Common_Create", with Type
		// "Common_Create" and Function "R_TAU0_Create". Every channel of one unit yields the same
		// three strings.
		String namespace = "Init." + unit + "Common_Create";
		globals.add(new Global(namespace, "Type", "Common_Create"));
		globals.add(new Global(namespace, "Function", "R_" + unit + "_Create"));
		return globals;
	}
}
