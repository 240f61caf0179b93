package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigurationCBodyCode extends ConfigurationCBodyCode{

	public G15TAUConfigurationCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
		{
			Collection<Global> globals = new LinkedList<Global>();
			globals.addAll(super.getGlobal());
			globals.add(new Global("Init", "Type", "Init"));
		    // This value is read at ChannelLevel.Level0, so it is the unit number, not the
		    // channel.
		    String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		    String namespace = "Init." + getFileName();
			// With unit 0, the type here is "TAU0_Create", and the shared namespace
			// "Init.TAU0Common_Create" below names "R_TAU0_Create".
			globals.add(new Global(namespace, "Type", "TAU" + channel + "_Create"));
			globals.add(new Global(namespace, "Function", "R_" + getFileName() + "_Create"));
			namespace = "Init.TAU" + channel + "Common_Create";
            globals.add(new Global(namespace, "Type", "Common_Create"));
            globals.add(new Global(namespace, "Function", "R_TAU" + channel + "_Create"));
		    return globals;
		}
}
