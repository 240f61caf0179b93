/*
 * Reuses the RX113 LVD setup unchanged except for one case: on the RX110 device group, the IntCond
 * option for channel 1 is renamed with the LVD2 interrupt-condition text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113.RX113LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX111LVD extends RX113LVD {

	@Override
	protected void initializeOption(Option option) {
		// The parent initialization runs first, so the rename below is the last name applied to
		// the option.
		super.initializeOption(option);	
		if ("RX110".equals(deviceGroupName)) {
			if (("1".equals(channo)) && ((option.getId().equals("IntCond")))) {
				option.setName(Messages.IntConditionLVD2);
			}
		}
	}


	

}
