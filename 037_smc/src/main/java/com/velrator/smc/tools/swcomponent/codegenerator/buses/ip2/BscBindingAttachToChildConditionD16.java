/*
 * Attach-to-child condition that, after base parsing, adds one child requiring the BusWidth
 * selection to be "32bit".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

public class BscBindingAttachToChildConditionD16 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		this.addChild(new SelectionCondition("BusWidth", "32bit"));
	}
}
