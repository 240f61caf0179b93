package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G24TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public G24TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();

		// Base entries are copied first, so the added ones follow them in the list.
		globals.addAll(super.getGlobal());

		String nameSpace;
		String key;
		String value;

		nameSpace = "Init";
		key = "Type";
		value = "Init";
		globals.add(new Global(nameSpace, key, value));
		
		String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		nameSpace = "Init." + this.getFileName();
		key = "Type";
		value = "TAU" + unitNo + "_Create";
		globals.add(new Global(nameSpace, key, value));
		
		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globals.add(new Global(nameSpace, key, value));

			// This entry depends only on the unit, so every channel of unit 0 yields the same
			// namespace and the function "R_TAU0_Create".
			nameSpace = "Init.TAU" + unitNo + "Common_Create";
			key = "Type";
			value = "Common_Create";
			globals.add(new Global(nameSpace, key, value));
			
			key = "Function";
			value = "R_TAU" + unitNo + "_Create";
			globals.add(new Global(nameSpace, key, value));
		return globals;
	}
}
