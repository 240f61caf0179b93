/*
 * Produces the tag value that marks which operation clock the TKB0 child of the tag's allocatable
 * uses. It returns "0" or "1" from that child's operationClock option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24TPSClearValueTagCalculator extends AbstractTagValueCalculator {

	public G24TPSClearValueTagCalculator() {
		super();
	}


	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		return getChildSetting(allocatable.getChild("TKB0"));
	}



	private String getChildSetting(Allocatable allocatable) {
		IAllocatableOptionSource optionSource = allocatable
			.getAdapter(IAllocatableOptionSource.class);
		// Only ck0 gives "0". Every other state of the option, including ck1, gives "1".
		if(optionSource.getOption("operationClock").isActive("ck0")){
			return "0";
		}
		return  "1";
	}

}
