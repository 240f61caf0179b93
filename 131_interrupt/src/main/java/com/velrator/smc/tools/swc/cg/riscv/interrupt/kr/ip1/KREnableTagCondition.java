/*
 * Tag-side version of the KR enable check built on AbstractComplexCondition. attachTo finds the
 * six KR options and registers each one it finds as a condition trigger, and calculateEffective
 * passes the work to getEffective. Unlike KREnableCondition, it also reports false while the
 * owning allocatable is not in use.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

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
	
	/**
	 * Six nulls at first, because the fields are still null when this initializer runs; attachTo
	 * writes into the array slots.
	 */
	private IOption[] krOptionList = { optChkKr0, optChkKr1, optChkKr2,
			optChkKr3, optChkKr4,optChkKr5 };
	private String[] krList = { KRConstants.OPT_KR0, KRConstants.OPT_KR1,
			KRConstants.OPT_KR2, KRConstants.OPT_KR3,
			KRConstants.OPT_KR4,KRConstants.OPT_KR5 };

	@Override
	public void attachTo(Allocatable allocatable) {
		super.attachTo(allocatable);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// Ids missing from the option source leave a null slot that is not a trigger and that
		// isChecked treats as unchecked.
		for (int i = 0; i <= 5; i++) {
			krOptionList[i] = options
					.getOption(krList[i]);
			if (krOptionList[i] != null) {
				registerConditionTrigger(krOptionList[i]);
			}
		}
	}

	/**
	 * An allocatable that is not in use is never effective, whatever its pin options say;
	 * otherwise the first checked slot gives true.
	 */
	public boolean getEffective() {
		if (!getAllocatalbe().getInuse()) {
			return false;
		}
		for (IOption krOption : krOptionList) {
			if (isChecked(krOption)) {
				return true;
			}
		}
		return false;
	}

	private boolean isChecked(IOption krOption) {
		if (krOption != null) {
			boolean isChecked = krOption.getSelection().getId().equals(
					KRConstants.ITEM_CHECK);
			return isChecked;
		}
		return false;
	}

	protected boolean calculateEffective() {
		return getEffective();
	}

	/**
	 * Stores the value in the inherited field and notifies listeners every time, even when the
	 * value did not change.
	 */
	protected void setEffective(boolean effective) {
		this.effective = effective;
		notifyEffectiveChanged();
	}

}
