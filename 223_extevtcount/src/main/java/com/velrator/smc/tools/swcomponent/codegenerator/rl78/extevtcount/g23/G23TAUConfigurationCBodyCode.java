/*
 * Extends the base body-code globals with init entries for the generated create functions,
 * appended after the inherited globals in insertion order. With file name F and unit U read from
 * level 0, it first adds Init/Type=Init. Under Init.F it adds Type=TAUU_Create and
 * Function=R_F_Create. Under Init.TAUUCommon_Create it adds Type=Common_Create and
 * Function=R_TAUU_Create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23TAUConfigurationCBodyCode extends ConfigurationCBodyCode  {

	public G23TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());
		String namespace = "";
		String key = "";
		String value = "";
		
		//init
		namespace = "Init";
		key = "Type";
		value = "Init";
		globals.add(new Global(namespace, key, value));
		 
		// R_<module>_Create
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init" + "." + getFileName();
		key = "Type";
		value = "TAU" + channel + "_" + "Create";
		globals.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_" + getFileName() + "_" + "Create";
		globals.add(new Global(namespace, key, value));	

		// Common_Create
		namespace = "Init" + "." + "TAU" + channel + "Common_Create";
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));	
		
		key = "Function";
		value = "R_TAU" + channel + "_" + "Create";
		globals.add(new Global(namespace, key, value));	
		return globals;
	}
}
