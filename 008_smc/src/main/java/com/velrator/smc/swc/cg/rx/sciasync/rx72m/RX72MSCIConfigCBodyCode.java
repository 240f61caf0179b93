/*
 * Builds the global entries for the generated sci.c body. It keeps every inherited global and adds
 * one interrupt-group type entry plus its tags, with the group chosen from the Level0 channel
 * number.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.SCIConfigCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class RX72MSCIConfigCBodyCode extends SCIConfigCBodyCode
{

	public RX72MSCIConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		// Inherited globals go in first, so the group entries added below follow them in the list.
		globles.addAll(super.getGlobal());
		String activeMode = getWorkMode();
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// This is a string switch, so a null channel would throw NullPointerException. Channels
		// "7" to "11" use GroupAL0 with grpAL0IntKey, and every other value, for example "1",
		// falls to GroupBL0 with grpBL0IntKey.
		switch(channel)
		{
			case "7":
			case "8":
			case "9":
			case "10":
			case "11":
				globles.add(new Global("GroupAL0", "Type", "GroupAL0"));
				addGlobalTags(globles, activeMode, channel, "GroupAL0", grpAL0IntKey);
				break;
			default:
				globles.add(new Global("GroupBL0", "Type", "GroupBL0"));
				addGlobalTags(globles, activeMode, channel, "GroupBL0", grpBL0IntKey);
				break;
		
		}
		return globles;
	}
}
