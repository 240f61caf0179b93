/*
 * Reports a setting as effective only while the "masterchannelsel" option has the item for this
 * channel active, and re-evaluates whenever that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableMasterCondition extends AbstractComplexCondition {

	private int channel;

	private IOption optmasterUsed;

	public ParentAllocatableMasterCondition(int channel) {
		this.channel = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource.getOption("masterchannelsel");

		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);

		}

	}

	@Override
	protected boolean calculateEffective() {

		if (optmasterUsed == null) {

			return false;
		}

		// Master channel selected, return true
		if (optmasterUsed.isActive("channel" + channel)) {

			return true;
		} else {
			// Default is not active, return false

			return false;
		}
	}

}
