package com.velrator.smc.tools.swc.cg.riscv.spi.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Driver body of a CSI channel; besides its own create function it publishes the create function
 * of its SAU unit (R_SAUm_Create), which the system initialization calls first.
 */
public class SAP5SPIConfigCBodyCode extends ConfigurationCBodyCode {

	public SAP5SPIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);

		String namespace = "Init.SAU" + unit + "Common_Create";
		globles.add(new Global(namespace, "Type", "Common_Create"));
		globles.add(new Global(namespace, "Function", "R_SAU" + unit + "_Create"));
		return globles;
	}
}
