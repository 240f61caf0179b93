package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22IICConfigCBodyCode extends ConfigurationCBodyCode
{

	public G22IICConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		// The base globals go in first, so the entries added below follow them in list order.
		globles.addAll(super.getGlobal());

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		{
			globles.add(new Global(namespace, key, value));
		}

		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Two Level0 channels share one SAU unit: channel "3" gives unit 1, so the values become
		// "SAU1_Create" and "R_SAU1_Create".
		int sauUnit = Integer.parseInt(channel)/2;

		namespace = "Init"+"."+this.getFileName();
		key = "Type";
		value = "SAU"+sauUnit+"_Create";
		{
			globles.add(new Global(namespace, key, value));
		}
		
		key = "Function";
		value = "R_"+getFileName()+"_Create";
		{
			globles.add(new Global(namespace, key, value));
		}
		
		namespace = "Init.SAU"+sauUnit+"Common_Create";
		key = "Type";
		value = "Common_Create";
		{
			globles.add(new Global(namespace, key, value));
		}
		
		key = "Function";
		value = "R_SAU"+sauUnit+"_Create";
		{
			globles.add(new Global(namespace, key, value));
		}

		return globles;
	}
	
}
