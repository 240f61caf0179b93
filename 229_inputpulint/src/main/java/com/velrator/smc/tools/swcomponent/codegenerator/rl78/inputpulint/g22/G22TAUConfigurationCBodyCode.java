/*
 * Extends the body-file generator's globals with initialization entries. The base globals come
 * first, then a generic Init type marker. Next comes an Init entry for this file that names its
 * create function and type. Last is an Init entry shared per unit that names the unit's common
 * create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G22TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> result = new LinkedList<Global>();
		result.addAll(super.getGlobal());
		
		String namespace;
		String key;
		String value;
		
		namespace = "Init";
		key = "Type";
		value = "Init";
		result.add(new Global(namespace, key, value));
		
		// Example: unit "0" and file name "Config_TAU0_1" yield namespace "Init.Config_TAU0_1"
		// with Type "TAU0_Create" and Function "R_Config_TAU0_1_Create". They also yield
		// "Init.TAU0Common_Create" with Type "Common_Create" and Function "R_TAU0_Create".
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		/* create the global for generating the intergrationr_[APIName]_Create() function */
		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "TAU"+ channelLevel0 +"_Create";
		result.add(new Global(namespace, key, value));
		/* create the global for generating the intergrationr_[APIName]_Create() code */
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		result.add(new Global(namespace, key, value));
		
		/* create the global for generating the [APIName]_Create() function */
		namespace = "Init.TAU" + channelLevel0 + "Common_Create";
		key = "Type";
		value = "Common_Create";
		result.add(new Global(namespace, key, value));
		/* create the global for generating the [APIName]_Create() code */
		key = "Function";
		value = "R_TAU" + channelLevel0 +"_Create";
		result.add(new Global(namespace, key, value));
		
		return result;
	}
}
