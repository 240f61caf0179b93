/*
 * Attach-to-child condition that, after base parsing, adds one child satisfied when BusWidth is
 * "8bit" or "16bit".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;

public class BscBindingAttachToChildConditionA1 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		this.addChild(new OrCondition("BusWidth", "8bit", "BusWidth", "16bit"));
	}
}
