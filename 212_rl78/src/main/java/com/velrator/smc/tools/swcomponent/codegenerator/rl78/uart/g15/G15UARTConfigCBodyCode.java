package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15UARTConfigCBodyCode extends ConfigurationCBodyCode {
	private static final String CREATE = "_Create";
	private static final String COMMON_CREATE = "Common_Create";
	private static final String FUNCTION = "Function";
	private static final String SAU = "SAU";

	public G15UARTConfigCBodyCode(Allocatable allocatable) {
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
		//Peripheral Init
		int channel0 = Integer.parseInt(this.getAllocatable()
				.getChannel(ChannelLevel.Level0));
		// Channels 0 and 1 map to unit "0", and every higher channel maps to unit "1". Channel "3"
		// therefore gives type "SAU1_Create".
		String unit = (channel0 < 2) ? "0" : "1";
		namespace = "Init." + this.getFileName();
		key = "Type";
		value = SAU + unit + CREATE;
		globles.add(new Global(namespace, key, value));
		key = FUNCTION;
		value = "R_" + this.getFileName() + CREATE;
		globles.add(new Global(namespace, key, value));
		namespace = "Init." + SAU + unit + COMMON_CREATE;
		key = "Type";
		value = COMMON_CREATE;
		globles.add(new Global(namespace, key, value));
		key = FUNCTION;
		value = "R_" + SAU + unit + CREATE;
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
