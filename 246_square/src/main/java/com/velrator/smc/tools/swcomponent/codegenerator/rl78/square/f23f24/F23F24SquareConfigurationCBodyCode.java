package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24SquareConfigurationCBodyCode extends ConfigurationCBodyCode{

	public F23F24SquareConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal(){
		Collection<Global> globals = new LinkedList<Global>();
		// Inherited entries are copied first, so the Init entries added below come after them in
		// the list's iteration order.
		globals.addAll(super.getGlobal());
		
		final String type = "Init";
		final String typeKey = "Type";
		final String initValue = "Init";
		globals.add(new Global(type, typeKey, initValue));
		
		// The Level0 channel shapes every TAU name below: with channel "0" the per-file type is
		// "TAU0_Create", and the common entry is keyed "Init.TAU0Common_Create" with function
		// "R_TAU0_Create".
		String channel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		final String tauCreateType = type + "." + getFileName();
		final String tauCreateFuncValue = "R_" + getFileName() + "_Create";
		final String tauCreateTypeValue = "TAU" + channel0 + "_Create";
		globals.add(new Global(tauCreateType, typeKey, tauCreateTypeValue));
		final String functioncallKey = "Function"; 
		// The Type and Function entries share one key, so one Init entry records both its kind and
		// the function name to emit.
		globals.add(new Global(tauCreateType, functioncallKey, tauCreateFuncValue));
		
		final String tauCommonCreateType = type + ".TAU" + channel0 + "Common_Create";
		final String commonCreateKeyValue = "Common_Create";
		final String commonCreateFuncValue = "R_TAU" + channel0 + "_Create";
		globals.add(new Global(tauCommonCreateType, typeKey, commonCreateKeyValue));
		globals.add(new Global(tauCommonCreateType, functioncallKey, commonCreateFuncValue));
		return globals;
	}
}
