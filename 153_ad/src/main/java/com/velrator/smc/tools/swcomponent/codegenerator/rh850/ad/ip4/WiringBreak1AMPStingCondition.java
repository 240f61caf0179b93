/*
 * Makes the condition effective when the parent allocatable's bufferAmplifier option has item
 * checked active, and recomputes the result whenever that option changes. It also supplies a true
 * operation and a false operation. The true operation names and selects item checked on that
 * option, and the false operation does the same with item unchecked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class WiringBreak1AMPStingCondition extends AbstractComplexCondition {

	private IOption optBufferAmpEnable;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = this.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		optBufferAmpEnable = adcOptionSource.getOption("bufferAmplifier");
		if (optBufferAmpEnable != null) {
			registerConditionTrigger(this.optBufferAmpEnable);
		}
	}

	/**
	 * Needs registerConditionTriggers to have run first, since it reads the option field stored
	 * there.
	 */
	protected boolean calculateEffective() {
		return this.optBufferAmpEnable.isActive("checked");
	}

	/**
	 * Returns a new object on each call; the object reads optBufferAmpEnable only when used, so it
	 * sees the option that registerConditionTriggers last stored.
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return optBufferAmpEnable.getName();
		}

		public String getSelectionName() {
			return optBufferAmpEnable.getItem("checked").getName();
		}

		public void run() {
			optBufferAmpEnable.setSelection("checked");
		}
	}

	/**
	 * Works like TrueOperation but uses item unchecked instead of checked.
	 */
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return optBufferAmpEnable.getName();
		}

		public String getSelectionName() {
			return optBufferAmpEnable.getItem("unchecked").getName();
		}

		public void run() {
			optBufferAmpEnable.setSelection("unchecked");
		}
	}
}
