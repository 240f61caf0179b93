package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * sap5 uart config c file.
 */
public class SAP5UARTConfigCBodyCode extends ConfigurationCBodyCode {

	public SAP5UARTConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		globles.addAll(super.getGlobal());

		String namespace;
		String key;
		String value;

		namespace = "Init"; 
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));

		
		int channel0 = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
		
		// Level-0 channels 0 and 1 map to unit "0", and every higher channel to "1". For example,
		// channel 3 gives "SAU1_Create" and "R_SAU1_Create". The channel must parse as an integer.
		String unit = (channel0 < 2) ?  "0" : "1";
		
		namespace = "Init." + getFileName();
		key = "Type";
		value = "SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		namespace = "Init.SAU" + unit + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
