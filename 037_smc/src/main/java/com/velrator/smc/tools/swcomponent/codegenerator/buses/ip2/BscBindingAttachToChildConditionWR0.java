/*
 * Attach-to-child condition that, after base parsing, adds one child requiring the WriteAccessMode
 * selection to be "bsm".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

public class BscBindingAttachToChildConditionWR0 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		this.addChild(new SelectionCondition("WriteAccessMode", "bsm"));
	}
}
