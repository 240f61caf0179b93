package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23UARTConfigCBodyCode extends ConfigurationCBodyCode {

	public L23UARTConfigCBodyCode(Allocatable allocatable) {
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
		int channel0 = Integer.parseInt(getAllocatable().getChannel(
				ChannelLevel.Level0));
		// Level0 channels 0 and 1 map to unit "0", and anything from 2 up maps to unit "1". For
		// example, channel 3 gives "1".
		String unit = channel0 < 2 ? "0" : "1";
		namespace = "Init." + getFileName();
		key = "Type";
		value = "SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		// add the common create function of the SAU unit
		namespace = "Init." + "SAU" + unit + "Common_Create";
		// This namespace depends only on the unit, so every channel of the same unit yields the
		// same common-create key.
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}

}
