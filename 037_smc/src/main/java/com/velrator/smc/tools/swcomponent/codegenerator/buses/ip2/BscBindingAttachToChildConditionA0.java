/*
 * Attach-to-child condition that, once the base class has parsed its parameter, adds one child
 * requiring the BusWidth selection to be "8bit".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

public class BscBindingAttachToChildConditionA0 extends AbstractAttachToChildCondition {

	@Override
	protected void parseParameter(final String parameter) {
		super.parseParameter(parameter);
		
		this.addChild(new SelectionCondition("BusWidth", "8bit"));
	}
}
