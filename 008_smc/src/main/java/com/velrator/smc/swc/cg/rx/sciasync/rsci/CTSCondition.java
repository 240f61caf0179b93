/*
 * Condition placed on the FlowControl CTS item when the channel has no CTS-only pin. FlowControl
 * and CRSEP are registered as triggers, and the condition becomes effective while CRSEP selects
 * Disable. When it is not effective, getTrueOperation returns an operation that only reports the
 * stored error text.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class CTSCondition extends AbstractComplexCondition {

	protected IOption flowHWControl;
	protected IOption optCRSEP;
	protected String param;
	protected String errMessage;

	@Override
	protected void parseParameter(String parameter) {
		this.param = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		this.flowHWControl = options.getOption("FlowControl");
		this.optCRSEP = options.getOption("CRSEP");

		registerConditionTrigger(this.flowHWControl);
		registerConditionTrigger(this.optCRSEP);
	}

	@Override
	protected boolean calculateEffective() {
		// errMessage is set only here and is never cleared, so it keeps its value after CRSEP
		// changes back.
		if (optCRSEP.isActive("Disable")) {
			this.errMessage = Messages.errCTSConfig;
			return true;
		}
		return false;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Returns null while effective. Otherwise it returns an operation whose option name is the
		// last errMessage, or null if the condition was never effective.
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public void run() {
		}

		@Override
		public String getOptionName() {
			return errMessage;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

	}
}
