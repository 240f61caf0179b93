/*
 * Links a condition to the parent allocatable's "PWMDiagHardwareTriggerEnable" option. The
 * condition is effective when that option is checked. Its true and false operations select
 * "checked" or "unchecked" and report the option and item names. registerConditionTriggers looks
 * the option up and registers it as a trigger. calculateEffective and both operations read the
 * field it fills, so they depend on that call having run first. When the parent has no such
 * option, the condition is not effective and the operations return null names and change nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PWMDiagHWTriggerEnableStingCondition extends
		AbstractComplexCondition {

	/**
	 * Set only in registerConditionTriggers. It is null before that call, or when the parent's
	 * option source has no option with this id.
	 */
	private IOption optPWMDiagHWTrigger;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		// The option is read from the parent allocatable's option source, not from this
		// allocatable's own.
		IAllocatableOptionSource adcOptionSource = getAllocatalbe()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		optPWMDiagHWTrigger = adcOptionSource
				.getOption("PWMDiagHardwareTriggerEnable");
		if (optPWMDiagHWTrigger != null) {
			registerConditionTrigger(optPWMDiagHWTrigger);
		}
	}

	@Override
	protected boolean calculateEffective() {
		if ((optPWMDiagHWTrigger != null)
				&& (optPWMDiagHWTrigger.isActive("checked"))) {
			return true;
		}
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}

	/**
	 * Puts the option into its "checked" item, and reports that item's display name as the
	 * selection.
	 */
	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			if (optPWMDiagHWTrigger == null) {
				return null;
			}
			return optPWMDiagHWTrigger.getName();
		}

		@Override
		public String getSelectionName() {
			if (optPWMDiagHWTrigger == null) {
				return null;
			}
			return optPWMDiagHWTrigger.getItem("checked").getName();
		}

		@Override
		public void run() {
			if (optPWMDiagHWTrigger == null) {
				return;
			}
			optPWMDiagHWTrigger.setSelection("checked");

		}

	}

	/**
	 * Puts the option into its "unchecked" item, and reports that item's display name as the
	 * selection.
	 */
	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			if (optPWMDiagHWTrigger == null) {
				return null;
			}
			return optPWMDiagHWTrigger.getName();
		}

		@Override
		public String getSelectionName() {
			if (optPWMDiagHWTrigger == null) {
				return null;
			}
			return optPWMDiagHWTrigger.getItem("unchecked").getName();
		}

		@Override
		public void run() {
			if (optPWMDiagHWTrigger == null) {
				return;
			}
			optPWMDiagHWTrigger.setSelection("unchecked");
		}

	}
}
