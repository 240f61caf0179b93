package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G23CSIConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	public G23CSIConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal(){
		// The parent's entries are copied into a new list, so the additions never go into the
		// parent's collection.
		Collection<Global> globles = new LinkedList<Global>(); 
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		
		globles.add(new Global(namespace,key,value));
		// The Level0 channel text is put into the SAU names, for example "0" gives "SAU0_Create"
		// and "R_SAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		namespace = "Init." + getFileName();
		key = "Type";
		value = "SAU"+channel+"_Create";
		globles.add(new Global(namespace,key,value));
		key = "Function";
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace,key,value));
		
		namespace = "Init.SAU"+channel+"Common_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace,key,value));
		key = "Function";
		value = "R_SAU"+channel+"_Create";
		globles.add(new Global(namespace,key,value));
		
		return globles;
	}
}
