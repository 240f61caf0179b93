/*
 * Adds device globals for the bus controller body code: ExtBus from 144 pins and SDRAM above 144,
 * the same thresholds addBusChildren uses for chip-select and SDCS children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.BSCConfigCBodyCode;

import java.util.Collection;

public class RX72MBSCBodyCode extends BSCConfigCBodyCode
{
	public RX72MBSCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	protected void addDeviceTag(Collection<Global> globles)
	{
		int pinCount = Constants.getPlatform(getProject()).getPinCount();
		// Below 144 pins nothing is added, and unlike RX72MBSC this method makes no group check.
		if (pinCount >= 144) {
			globles.add(new Global("RX_BSC","ExtBus","Yes"));
			if (pinCount > 144) {
				globles.add(new Global("RX_BSC","SDRAM","Yes"));	
			}
		}
	}
}
