/*
 * Sets the allowed DTC base-address bounds and their display strings for RL78F25 in fields
 * inherited from BaseAddressCalculator. The single-range case uses one fixed span. The multi-range
 * case splits the span into two windows, and the gap between them depends on the trace, plug-in
 * and DMM settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.BaseAddressCalculator;

public class F25BaseAdrCalculator extends BaseAddressCalculator
{
	@Override
	protected void updateSingleInputRange()
	{
		min = 0x00000;
		max = 0xFFD00;
		min = 0xF5F00;
		strOut = "0xF5F00";
		sMax = String.valueOf(max);
		sMin = String.valueOf(min);
	}
	
	@Override
	protected void updateMultiInputRange()
	{
		min = 0x00000;
		max2 = 0xFFD00;
		// For any other group only min and max2 are reset, and the remaining bounds and strings
		// keep their earlier values.
		if(group.equals("RL78F25"))
		{
			if ("enable".equals(ckTrace) && "disable".equals(ckPlugin) && "disable".equals(ckDMM)){
				//Trace enabled, plug-in and DMM disabled
				min = 0xF5F00;
				max = 0xF6200;
				min2 = 0xF6500;
				max2 = 0xFFD00;
				strOut = "0xF6200";
				strOutMin = "0xF5F00";
				strOutMin2 = "0xF6500";
				strOutMax2 = "0xFFD00";
			} else if ("disable".equals(ckTrace) && ("enable".equals(ckPlugin) || "enable".equals(ckDMM))) {
				//Trace disabled, plug-in or DMM enabled
				min = 0xF5F00;
				max = 0xF6400;
				min2 = 0xF6600;
				max2 = 0xFFD00;
				strOut = "0xF6400";
				strOutMin = "0xF5F00";
				strOutMin2 = "0xF6600";
				strOutMax2 = "0xFFD00";
			} else {
				//All other combinations
				min = 0xF5F00;
				max = 0xF6200;
				min2 = 0xF6600;
				max2 = 0xFFD00;
				strOut = "0xF6200";
				strOutMin = "0xF5F00";
				strOutMin2 = "0xF6600";
				strOutMax2 = "0xFFD00";
			}
		}
	}
}
