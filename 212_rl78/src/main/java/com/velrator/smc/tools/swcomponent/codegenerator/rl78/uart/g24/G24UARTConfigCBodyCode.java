package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Generate Code about configuration.c
 */

public class G24UARTConfigCBodyCode extends ConfigurationCBodyCode {

	private static final String CREATE = "_Create";
	private static final String COMMON_CREATE = "Common_Create";
	private static final String FUNCTION = "Function";
	private static final String SAU = "SAU";

	public G24UARTConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// LinkedList keeps insertion order, so the inherited globals precede the added ones.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		// add link by <Init>
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// add link how to initialize SAUn
		// unit is "0" or "1"
		int channel0 = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0));
		 // Level-0 channels 0 and 1 map to unit 0 and higher channels to unit 1, so channel 3
		 // gives SAU1_Create as the Type. A non-numeric channel makes parseInt throw.
		 String unit = channel0 < 2 ?"0" : "1";
		 namespace = "Init." + getFileName();
		 key = "Type";
		 value = SAU + unit + CREATE;
		 globles.add(new Global(namespace, key, value));
		 key = FUNCTION;
		 value = "R_" + getFileName() + CREATE;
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
