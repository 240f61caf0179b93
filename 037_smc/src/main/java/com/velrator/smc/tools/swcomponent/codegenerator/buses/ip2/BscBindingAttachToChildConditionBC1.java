/*
 * Attach-to-child condition that adds, after base parsing, an OR of two AND children. Both require
 * WriteAccessMode "swsm", one with BusWidth "16bit" and one with BusWidth "32bit".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;

public class BscBindingAttachToChildConditionBC1 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		OrCondition orCondition = new OrCondition();
		orCondition.addChild(new AndCondition("BusWidth", "16bit", "WriteAccessMode", "swsm"));
	
		AndCondition and32bitCond = new AndCondition("BusWidth", "32bit", "WriteAccessMode", "swsm");
		// Only the 32-bit branch has fail-on-masked set, so a masked option affects that branch
		// differently from the 16-bit one.
		and32bitCond.setFailOnChildMasked(true);
		orCondition.addChild(and32bitCond);
		
		this.addChild(orCondition);
	}
}
