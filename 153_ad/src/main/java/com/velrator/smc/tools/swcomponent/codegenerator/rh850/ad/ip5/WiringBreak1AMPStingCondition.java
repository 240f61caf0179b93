/*
 * Becomes effective when the parent allocatable's "bufferAmplifier" option is checked. It also
 * supplies operations that report that option's name and item name and set it to "checked" or
 * "unchecked".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class WiringBreak1AMPStingCondition extends
		AbstractComplexCondition {
	private IOption optBufferAmpEnable;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource adcOptionSource = getAllocatalbe()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		// Looked up on the parent allocatable. Both operations below read this field when they
		// run, so they depend on this registration having found the option.
		optBufferAmpEnable = adcOptionSource
				.getOption("bufferAmplifier");
		if (optBufferAmpEnable != null) {
			registerConditionTrigger(optBufferAmpEnable);

		}
	}

	@Override
	protected boolean calculateEffective() {

		return optBufferAmpEnable
				.isActive("checked");
	}


	@Override
	public ITrueOperation getTrueOperation() {
		// Each call returns a new operation object, and that object uses the option as it is when
		// the operation runs.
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
			return optBufferAmpEnable
					.getItem("checked").getName();
		}

		@Override
		public void run() {
			optBufferAmpEnable
					.setSelection("checked");		
		}

	}

	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return optBufferAmpEnable.getName();
		}

		public String getSelectionName() {
			return optBufferAmpEnable.getItem(
					"unchecked").getName();
		}

		@Override
		public void run() {
			optBufferAmpEnable
					.setSelection("unchecked");
		}

	}
}
