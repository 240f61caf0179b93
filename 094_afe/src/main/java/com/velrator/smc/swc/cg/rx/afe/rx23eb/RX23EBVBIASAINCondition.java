/*
 * Decides whether an input's bias-voltage Use item is available by watching the EnIEXC option and
 * the OptIEXC0 excitation current selector. The condition holds unless EnIEXC is Use and OptIEXC0
 * has the configured input active. For example, with AIN2 and both set, useAIN is true, the
 * condition is not effective, and a true operation naming OptIEXC0 is returned.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class RX23EBVBIASAINCondition extends AbstractComplexCondition {

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return optIEXC0.getName();
		}

		@Override
		public String getSelectionName() {
			// No selection is named and run does nothing; only the option name is reported.
			return null;
		}

		@Override
		public void run() {

		}

	}

	protected IOption optEnIEXC;

	protected IOption optIEXC0;

	protected String paramAIN;

	public RX23EBVBIASAINCondition(String paramAIN) {
		this.paramAIN = paramAIN;
	}

	@Override
	protected boolean calculateEffective() {
		boolean useAIN= optEnIEXC.isActive("Use")&&
				optIEXC0.isActive(paramAIN) ;
		return !useAIN;
	}


	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}


	@Override
	protected void registerConditionTriggers() {
		// Both option fields are filled here and registered as triggers, so this must run before
		// calculateEffective, which reads them.
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optEnIEXC = options.getOption("EnIEXC");
		optIEXC0 = options.getOption("OptIEXC0");
		registerConditionTrigger(optEnIEXC);
		registerConditionTrigger(optIEXC0);
	}
}
