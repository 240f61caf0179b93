/*
 * Tag calculator for PIPCexist that returns hasPIPC for a fixed set of port numbers and an empty
 * string otherwise. It reads the Level1 channel of the tag's owning node and the platform pin
 * count. For any node whose type does not start with PORT, it returns an empty value at once.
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

public class F1KHPortPIPCisExistCalculator extends AbstractTagValueCalculator {
	private static final String HAVEPIPC = "hasPIPC";

	public String getValue() {
		Allocatable allocator = getTag().getPeers().getAllocatalbe();
		String channel = allocator.getChannel(ChannelLevel.Level1);
		ISMCProject smcProject = allocator.getAllocator().getContext().getProject();
		IPlatformServiceEntry entry = PORTPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
		IPlatform platform = entry.getPlatform();
		String pinpack = platform.getProperty("PinCount");
		// A type starting with anything other than PORT yields an empty value before the channel
		// is checked.
		if (!allocator.getType().startsWith("PORT"))
			return "";

		return getResult(channel, pinpack);
	}

	/**
	 * Only exact decimal strings match. For example, channel 10 gives hasPIPC, while channel 3 or
	 * 010 gives an empty string.
	 */
	private String getResult(String channel, String pinpack) {
		if ("0".equals(channel) || "1".equals(channel)
				|| "2".equals(channel) || "10".equals(channel)
				|| "11".equals(channel) || "12".equals(channel)
				|| "20".equals(channel) || "21".equals(channel)
				|| "22".equals(channel) || "23".equals(channel)) {
			return (HAVEPIPC);
		}
		return "";
	}

}
