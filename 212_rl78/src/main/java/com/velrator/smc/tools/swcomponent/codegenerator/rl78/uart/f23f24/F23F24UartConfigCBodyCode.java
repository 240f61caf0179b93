/*
 * Builds the Global entries for the configuration C body of a UART channel. It starts from the
 * superclass's entries and adds an "Init" type entry. It then adds two entries named from the
 * level-0 channel number: a per-file create function and a common create function for that SAU
 * unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24UartConfigCBodyCode extends ConfigurationCBodyCode {

	public F23F24UartConfigCBodyCode(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		final Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace;
		String key;
		String value;

		namespace = "Init";
		key = "Type";
		value = "Init";
		globles.add(new Global(namespace, key, value));

		// Integer.parseInt throws NumberFormatException if the level-0 channel is not a decimal
		// number, and it drops leading zeros, so "01" yields "SAU1".
		final int channel0 = Integer.parseInt(getAllocatable().getChannel(
				ChannelLevel.Level0));

		// Channel create function
		namespace = "Init." + getFileName();
		key = "Type";
		value = "SAU" + channel0 + "_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		// SAU unit common create function
		namespace = "Init.SAU" + channel0 + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_SAU" + channel0 + "_Create";
		globles.add(new Global(namespace, key, value));

		return globles;
	}
}
