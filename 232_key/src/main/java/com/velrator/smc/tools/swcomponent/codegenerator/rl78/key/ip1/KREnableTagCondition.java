/*
 * Tag-side KR condition that is effective only while the allocatable is in use and at least one of
 * the options kr0 to kr7 has "check" selected. attachTo looks up each option and registers it as a
 * trigger with the base class. Recalculation goes through calculateEffective, which reuses
 * getEffective. setEffective stores the result and then notifies listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class KREnableTagCondition extends AbstractComplexCondition {

	private IOption optChkKr0;
	private IOption optChkKr1;
	private IOption optChkKr2;
	private IOption optChkKr3;
	private IOption optChkKr4;
	private IOption optChkKr5;
	private IOption optChkKr6;
	private IOption optChkKr7;

	private IOption[] krOptionList = { optChkKr0, optChkKr1, optChkKr2, optChkKr3,
			optChkKr4, optChkKr5, optChkKr6, optChkKr7 };

	private String[] krList = { KRConstants.OPT_KR0, KRConstants.OPT_KR1,
			KRConstants.OPT_KR2, KRConstants.OPT_KR3, KRConstants.OPT_KR4,
			KRConstants.OPT_KR5, KRConstants.OPT_KR6, KRConstants.OPT_KR7 };

	@Override
	public void attachTo(Allocatable allocatable) {
		super.attachTo(allocatable);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (int i = 0; i <= 7; i++) {
			krOptionList[i] = options.getOption(krList[i]);
			if (krOptionList[i] != null) {
				this.registerConditionTrigger(krOptionList[i]);
			}
		}
	}

	@Override
	public boolean getEffective() {
		// An allocatable that is not in use is never effective, whatever the options are set to.
		if(!this.getAllocatalbe().getInuse()){
			return false;
		}
		for (IOption krOption : krOptionList) {
			if (isChecked(krOption)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null options, meaning IDs not found at attach time, are treated as unchecked.
	 */
	private boolean isChecked(IOption krOption) {
		if (krOption != null) {
			boolean isChecked = krOption.getSelection().getId()
					.equals(KRConstants.ITEM_CHECK);

			return isChecked;
		}
		return false;
	}

	@Override
	protected boolean calculateEffective() {
		return this.getEffective();
	}

	@Override
	protected void setEffective(boolean effective) {
		// The field is assigned before the notification, so listeners that read the state during
		// the callback see the new value.
		this.effective = effective;
		this.notifyEffectiveChanged();
	}
}
