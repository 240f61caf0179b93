/*
 * Attach-to-child condition that, after base parsing, adds one child requiring both BusWidth
 * "32bit" and WriteAccessMode "swsm".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;

public class BscBindingAttachToChildConditionBC2 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		this.addChild(new AndCondition("BusWidth", "32bit", "WriteAccessMode", "swsm"));
	}
}
