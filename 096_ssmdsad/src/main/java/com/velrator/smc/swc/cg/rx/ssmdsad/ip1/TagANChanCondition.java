/*
 * Ties a condition to one channel's Ch option on the parent allocatable, so the condition is
 * effective while that option has Use active and is re-evaluated when the option changes.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TagANChanCondition extends AbstractComplexCondition {

	private IOption optChan;

	public void attachTo(Allocatable allocatable) {
		String strChID = allocatable.getChannel(ChannelLevel.Level1);

		IAllocatableOptionSource opt = allocatable
				.getParent().getAdapter(IAllocatableOptionSource.class);
		optChan = opt.getOption("Ch" + strChID);
		if (optChan != null) {
			this.registerConditionTrigger(optChan);
		}

	}

	@Override
	public boolean getEffective() {
		// Reads the option on each call instead of returning the stored effective flag, so it
		// follows the current Use state.
		return optChan.isActive("Use");
	}

	@Override
	protected boolean calculateEffective() {
		return getEffective();
	}
	
	@Override
	protected void setEffective(boolean effective) {
		// Stores the value before notifying, so listeners read the new state.
		this.effective = effective;
		notifyEffectiveChanged();
	}

}
