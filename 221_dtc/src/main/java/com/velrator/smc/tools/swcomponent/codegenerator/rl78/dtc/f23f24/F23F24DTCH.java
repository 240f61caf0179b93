/*
 * Masks the same interrupt source items as the DTCD setting, but only from the two options aHtsrc0
 * and aHtsrc1. On the RL78F23 group each option loses eight items, and on a 32-pin device it also
 * loses "intp6_itmx7". Saved settings are read back through DTCHItemIdDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCHItemIdDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24DTCH extends DTCHIP2 {
	protected String channo;
	protected String deviceGroupName;
	protected String[] optHsrcList = { "aHtsrc0", "aHtsrc1" };

	@Override
	protected void maskchannelitems(AllocatableOptionSource optionSource) {
		// Fetched again on each call; a null group name would throw on the equals that follows.
		deviceGroupName = IP2Constants.getDeviceGroupName(this.getProject());
		if (deviceGroupName.equals("RL78F23") == true) {
			for (String option : optHsrcList) {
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

		// Separate from the group test, so both masks can apply to the same device, giving nine
		// masked items per option.
		if (pinCount.intValue() == 32) {

			for (String option : optHsrcList) {
				final Option disOption = optionSource.getOption(option);
				maskItem(disOption, "intp6_itmx7");
			}//for  
		}//if 

		return;
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DTCHItemIdDeserializer(this);
	}

}
