package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigurationCBodyCode extends ConfigurationCBodyCode {

	public SAP5TAUConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globals = new LinkedList<Global>();
		
		// get {@link Global} from super class.
		globals.addAll(super.getGlobal());
		
		// initialize
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globals.add(new Global(namespace, key, value));
		// channel init
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		value = "TAU"+ channel +"_Create";
		// The key is still "Type" here; only the namespace and value changed.
		globals.add(new Global(namespace, key, value));
		
		//TAU Channel Init
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globals.add(new Global(namespace, key, value));		
		
		
		// Common Channel Init
		namespace = "Init.TAU"+ channel+ "Common_Create" ;
		// The namespace depends only on the Level0 unit, so every channel of the same unit adds an
		// identical pair. For example, unit "0" gives Init.TAU0Common_Create with the function
		// R_TAU0_Create.
		key = "Type";
		value = "Common_Create";
		globals.add(new Global(namespace, key, value));
		
		key = "Function";
		value = "R_TAU"+ channel + "_Create";
		globals.add(new Global(namespace, key, value));
		
		return globals;
	}

}
