/*
 * Decides whether a DTM channel's shift setting is effective by checking the channel against the
 * parent DTM's "opshifts" option. registerConditionTriggers looks up that option on the parent
 * allocatable and registers it as a trigger. calculateEffective reads the option found there, so
 * it returns false when registration has not run or found nothing. calculateEffective also caches
 * the option's name for the inner TrueOperation, which getTrueOperation hands out only when the
 * condition is not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ShiftChannel0Condition extends AbstractComplexCondition{
	/** Option Condition&Trigger */
	// opshifts
	private IOption optshifts;
	private String optshiftsname;
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers() {
		// get the parent allocatable(DTM)
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		// The option comes from the parent allocatable, not this channel; when the parent has no
		// "opshifts" option the field stays null and no trigger is registered.
		this.optshifts = optionSource.getOption("opshifts");
		if (this.optshifts != null) {
			this.registerConditionTrigger(this.optshifts);
		}
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		if (this.optshifts == null) {
			return false;
		}
		this.optshiftsname = this.optshifts.getName();
		// Only a Level2 channel "0" whose Level1 channel is not "5" is tested against the
		// selection input; every other channel is effective. For example, Level1 "3", Level2 "0"
		// is effective with input "0" but not with "1", while Level1 "5", Level2 "0" is always
		// effective.
		if(this.getAllocatalbe().getChannel(ChannelLevel.Level2).equals("0") && !this.getAllocatalbe().getChannel(ChannelLevel.Level1).equals("5"))
		{
			return this.getAllocatalbe().getChannel(ChannelLevel.Level2).equals(this.optshifts.getSelection().getInput());
		}
		else
			return true;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getTrueOperation()
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		// Inverted on purpose: an effective condition yields no operation (null), and a
		// non-effective one yields a TrueOperation naming the option.
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {
		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#getOptionName()
		 */
		@Override
		public String getOptionName() {
			// Reads the name cached by calculateEffective, so it is null if that method returned
			// early on a missing option.
			return ShiftChannel0Condition.this.optshiftsname;
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#getSelectionName()
		 */
		@Override
		public String getSelectionName() {
			// Only the option is identified; no particular selection is named.
			return null;
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#run()
		 */
		@Override
		public void run() {
		}
	}
}
