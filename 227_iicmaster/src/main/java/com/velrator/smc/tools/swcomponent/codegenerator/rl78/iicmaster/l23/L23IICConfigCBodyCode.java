package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23IICConfigCBodyCode extends ConfigurationCBodyCode
{
	public L23IICConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<>();
		globles.addAll(super.getGlobal());
		String namespace=null,key=null,value=null;
		namespace = "Init";
		key="Type";
		value="Init";
		globles.add(new Global(namespace, key, value));
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// The unit is the level-0 channel divided by two with integer division, so channels 2 and
		// 3 both map to SAU1. A channel that is not a number throws NumberFormatException.
		int sauUnit=Integer.parseInt(channel)/2;
		namespace = "Init."+ this.getFileName();
		key="Type";
		value="SAU"+sauUnit+"_Create";
		globles.add(new Global(namespace, key, value));
		key="Function";
		value="R_"+ this.getFileName() +"_Create";
		globles.add(new Global(namespace, key, value));
		namespace = "Init.SAU"+sauUnit+"Common_Create";
		key="Type";
		value="Common_Create";
		globles.add(new Global(namespace, key, value));
		key="Function";
		value="R_SAU"+sauUnit+"_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
