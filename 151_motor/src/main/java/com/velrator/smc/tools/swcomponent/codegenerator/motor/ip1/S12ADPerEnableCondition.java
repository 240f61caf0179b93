/*
 * Variant that is effective when the allocatable is in use and any pair whose enable option is
 * "Used" has an input selection id containing intType, whatever the pin order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Map;

public class S12ADPerEnableCondition extends S12ADIntEnableCondition {

	@Override
	protected boolean calculateEffective() {

		for (Map.Entry<IOption, IOption> optAn : optArrAnMap.entrySet()) {
			if (optAn.getKey() != null && optAn.getKey().getSelection().getName().contentEquals("Used")
					&& allocatable.getInuse() && optAn.getValue().getSelection().getId().contains(intType)) {
				return true;
			}
		}

		return false;
	}

}
