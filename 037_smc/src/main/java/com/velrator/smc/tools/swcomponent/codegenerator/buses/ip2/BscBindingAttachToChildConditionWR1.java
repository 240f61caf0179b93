/*
 * Attach-to-child condition built like BC1 but for WriteAccessMode "bsm". It adds, after base
 * parsing, an OR of BusWidth "16bit" with "bsm" and BusWidth "32bit" with "bsm".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;

public class BscBindingAttachToChildConditionWR1 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		OrCondition orCondition = new OrCondition();
		orCondition.addChild(new AndCondition("BusWidth", "16bit", "WriteAccessMode", "bsm"));

		AndCondition and32bitCond = new AndCondition("BusWidth", "32bit", "WriteAccessMode", "bsm");
		// As in BC1, only the 32-bit branch has fail-on-masked set; the 16-bit branch keeps the
		// default.
		and32bitCond.setFailOnChildMasked(true);
		orCondition.addChild(and32bitCond);
		
		this.addChild(orCondition);
	}
}
