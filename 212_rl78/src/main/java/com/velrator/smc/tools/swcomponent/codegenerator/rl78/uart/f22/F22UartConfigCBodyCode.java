/*
 * Builds the global entries for the generated C body. It starts with the parent's entries, then
 * adds an Init type entry and two entries derived from the level-0 channel number: one names this
 * file's create function and one names the common create function for that number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * CBody Code of UART configuration
 */
public class F22UartConfigCBodyCode extends ConfigurationCBodyCode {

	public F22UartConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace;
		String key;
		String value;
		{			
			namespace = "Init";
			key = "Type";
			value = "Init";
			globles.add(new Global(namespace, key, value));
		}
		{
			// The level-0 channel must be a decimal string, or parseInt throws. For channel "1"
			// and file name Foo, Init.Foo gets Type SAU1_Create and Function R_Foo_Create, and
			// Init.SAU1Common_Create gets Function R_SAU1_Create.
			int channel0 = Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.Level0));
			namespace = "Init." + getFileName();
			key = "Type";
			value = "SAU" + channel0 + "_Create";
			globles.add(new Global(namespace, key, value));
			key = "Function";
			value = "R_" + getFileName() + "_Create";
			globles.add(new Global(namespace, key, value));
			namespace = "Init.SAU" + channel0 + "Common_Create";
			key = "Type";
			value = "Common_Create";
			globles.add(new Global(namespace, key, value));
			key = "Function";
			value = "R_SAU" + channel0 + "_Create";
			globles.add(new Global(namespace, key, value));
		}
		
		return globles;
	}

}
