/*
 * Builds the key/value Global entries that fill a configuration C body template, on top of
 * whatever the parent class already supplies. Three namespaces are used: the plain "Init"
 * namespace, one named after this file, and one named after the TAU channel's common create step.
 * The last two each get a Type and a Function entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16PWMConfigCBodyCode extends ConfigurationCBodyCode {

	public G16PWMConfigCBodyCode(Allocatable allocatable) {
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

		// per-channel create function
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		
		namespace = "Init." + this.getFileName();
		// Example: with level-0 channel "0" and file name "Config_PWM", this entry is Type =
		// "TAU0_Create" and the next one is Function = "R_Config_PWM_Create".
		value = "TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + this.getFileName() + "_Create";		
		globles.add(new Global(namespace, key, value));

		// common TAU unit create function
		namespace = "Init." + "TAU" + channel + "Common_Create";
		// key must be set back to Type here, because the entry before left it at Function.
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_TAU" + channel + "_Create";
		globles.add(new Global(namespace, key, value));
		
		return globles;
	}
}
