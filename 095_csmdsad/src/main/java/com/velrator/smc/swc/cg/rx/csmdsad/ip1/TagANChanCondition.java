/*
 * Reports whether a single channel option is set to "Use". attachTo finds that channel's option on
 * the parent allocatable and registers it, so the condition is re-evaluated when the option
 * changes. getEffective and calculateEffective both read the stored option, so attachTo has to run
 * before either of them.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This is the presentation class for Tag ANCHAN
 */
public class TagANChanCondition extends AbstractComplexCondition {
	private IOption optChan;

	/** {@inheritDoc} */
	public void attachTo(Allocatable allocatable) {
		String chanNo = allocatable.getChannel(ChannelLevel.Level1);
		IAllocatableOptionSource options = allocatable.getParent().getAdapter(
				IAllocatableOptionSource.class);

		// The key is "Ch" plus the level-1 channel number, so channel "3" looks up "Ch3". The
		// trigger is registered only when the parent offers that option.
		optChan = options.getOption("Ch" + chanNo);
		if (optChan != null) {
			registerConditionTrigger(optChan);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean getEffective() {
		return optChan.isActive("Use");
	}

	/** {@inheritDoc} */
	protected boolean calculateEffective() {
		return getEffective();
	}

	/** {@inheritDoc} */
	@Override
	protected void setEffective(boolean effective) {
		super.effective = effective;
		notifyEffectiveChanged();
	}

}
