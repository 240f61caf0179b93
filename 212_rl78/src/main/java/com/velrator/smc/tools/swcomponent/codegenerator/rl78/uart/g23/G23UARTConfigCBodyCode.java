package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * CodeCenter for adding G23 SAU Channel code.
 *
 */
public class G23UARTConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Instantiates a new G23 SAU C body code.
	 *
	 * @param allocatable
	 *            allocatable
	 */
	public G23UARTConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();

		// The inherited globals come first, so the added entries follow them in the returned list.
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		// channels 0 and 1 belong to SAU0, the rest to SAU1
		int channel0 = Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.Level0));
		// Channel "3" gives unit "1", which produces type SAU1_Create, namespace
		// Init.SAU1Common_Create and function R_SAU1_Create. A channel that is not a decimal
		// number makes parseInt throw.
		String unit =  (channel0 < 2) ? "0" : "1";

		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		// For a file named Config_UART0, the function value is R_Config_UART0_Create.
		globles.add(new Global(namespace, key, value));

		namespace = "Init.SAU"+unit+"Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_SAU" + unit + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
