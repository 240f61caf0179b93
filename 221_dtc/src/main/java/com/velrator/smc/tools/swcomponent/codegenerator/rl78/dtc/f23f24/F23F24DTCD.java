/*
 * Hides interrupt source items that the device cannot use from all 24 activation source options,
 * actsrc0 through actsrc23. On the RL78F23 group, eight items are masked from each option. On a
 * 32-pin device "intp6_itmx7" is masked too, and both rules apply when both hold. Saved settings
 * are read back through DTCDItemIdDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDItemIdDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24DTCD extends DTCDIP2 {

	protected String channo;
	protected String deviceGroupName;
	protected String[] maskOptList = { "actsrc0", "actsrc1", "actsrc2", "actsrc3", "actsrc4", "actsrc5", "actsrc6",
			"actsrc7", "actsrc8", "actsrc9", "actsrc10", "actsrc11", "actsrc12", "actsrc13", "actsrc14", "actsrc15",
			"actsrc16", "actsrc17", "actsrc18", "actsrc19", "actsrc20", "actsrc21", "actsrc22", "actsrc23"};

	@Override
	protected void maskchannelitems(AllocatableOptionSource optionSource) {
		// The group name is fetched again on each call, and it must not be null because equals is
		// called on it.
		deviceGroupName = IP2Constants.getDeviceGroupName(this.getProject());
		if (deviceGroupName.equals("RL78F23") == true) {
			for (String option : maskOptList) {
				final Option disOption = optionSource.getOption(option);
				maskItem(disOption, "can_nim16");
				maskItem(disOption, "cmp0_itm35");
				maskItem(disOption, "lin1R_nim40");
				maskItem(disOption, "lin1T_nim41");
				maskItem(disOption, "tau14_nim42");
				maskItem(disOption, "tau15_nim43");
				maskItem(disOption, "tau16_nim44");
				maskItem(disOption, "tau17_nim45");
			}//for       	
		}//if 

		// Checked separately from the group test, so a 32-pin RL78F23 gets nine items masked per
		// option.
		if (pinCount.intValue() == 32) {

			for (String option : maskOptList) {
				final Option disOption = optionSource.getOption(option);
				maskItem(disOption, "intp6_itmx7");
			}//for  
		}//if 

		return;

	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DTCDItemIdDeserializer(this);
	}

}
