/*
 * Decides whether a DTM channel's shift setting is effective by matching the channel's Level2
 * number against the selection of the parent DTM's "opshifts" option. The option is found and
 * registered as a trigger in registerConditionTriggers. calculateEffective then caches its name
 * and compares it. When the condition fails, getTrueOperation returns a TrueOperation that reports
 * only that cached option name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ShiftChannelCondition extends AbstractComplexCondition{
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

		// Looked up on the parent allocatable; a null result means no trigger is registered and
		// the condition later evaluates to false.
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
		// Exact string match, applied to every channel: channel "2" is effective only when the
		// selection input is "2".
		return this.getAllocatalbe().getChannel(ChannelLevel.Level2).equals(this.optshifts.getSelection().getInput());
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getTrueOperation()
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		// Effective gives null, not effective gives a TrueOperation carrying the option name.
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
			// Set by calculateEffective; null until that method has passed the null check on the
			// option.
			return ShiftChannelCondition.this.optshiftsname;
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation#getSelectionName()
		 */
		@Override
		public String getSelectionName() {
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
