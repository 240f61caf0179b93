/*
 * Extends the inherited attach-to-child parsing with one extra child, an AND condition that holds
 * when BusWidth is "32bit" and WriteAccessMode is "bsm".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;

public class BscBindingAttachToChildConditionWR2 extends AbstractAttachToChildCondition {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition#parseParameter(java.lang.String)
	 */
	@Override
	protected void parseParameter(String parameter) {
		super.parseParameter(parameter);
		// Base parsing runs first, so this child is added after any children the base created.
		addChild(new AndCondition("BusWidth", "32bit", "WriteAccessMode", "bsm"));
	}

}
