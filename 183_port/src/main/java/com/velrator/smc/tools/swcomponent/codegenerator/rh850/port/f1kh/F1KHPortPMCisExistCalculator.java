/*
 * Tag calculator for PMCexist that returns hasPMC when the owning node's Level1 channel qualifies,
 * and an empty string otherwise. The decision uses the node type prefix, a fixed channel list and,
 * for channels 21 to 24, the platform's PinCount property.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class F1KHPortPMCisExistCalculator extends AbstractTagValueCalculator {
	/**
	 * Channels that qualify on any package, but only when the node type starts with PORT.
	 */
	private Collection<String> channels = new ArrayList<String>(Arrays.asList("0", "1", "2", "3", "8", "9", "10", "11", "12", "13", "18", "20"));

	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		String channel = allocator.getChannel(ChannelLevel.Level1);
		ISMCProject smcProject = allocator.getAllocator().getContext().getProject();
		IPlatformServiceEntry entry = PORTPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
		IPlatform platform = entry.getPlatform();
		String pinpack = platform.getProperty("PinCount");
		
		// A J-prefixed node qualifies only on channel 0. A PORT node qualifies on any channel
		// listed in channels.
		if ((allocator.getType().startsWith("J") && "0".equalsIgnoreCase(channel)) || 
			(channels.contains(channel) && allocator.getType().startsWith("PORT")))
			return "hasPMC";
		else if(channel.equals("21") || channel.equals("22") || channel.equals("23") || channel.equals("24")){
			if(pinpack.equals("324")){
				return "hasPMC";
			}
		}
		
		return "";
	}

}
