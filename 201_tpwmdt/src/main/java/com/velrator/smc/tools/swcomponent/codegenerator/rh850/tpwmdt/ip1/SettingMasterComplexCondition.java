package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * This class, combine one condition and make a complex condition for setting
 * the master channel options enable/disable.
 * 
 */
public class SettingMasterComplexCondition extends AbstractComplexCondition {

	/** parameter key */

	private String parameter;

	// splits option name and selection id in the parameter

	private static final String KEYCALUESPLITOR = "/";

	private IOption optslaveUsed;

	private String[] attributes;

	/**
	 * This must be called before registerConditionTriggers, which splits the parameter. The format
	 * is "optionName/selectionId".
	 */
	public void initialize(String parameter) {
		// initialize parameter
		this.parameter = parameter;
	}

	@Override
	protected boolean calculateEffective() {

		if (optslaveUsed == null) {

			return false;
		}

		boolean slaveselused;

		// The result is inverted: the condition is effective when the selection given in
		// attributes[1] is not active.
		if (optslaveUsed.isActive(attributes[1])) {

			slaveselused = false;
		} else {

			slaveselused = true;
		}

		return slaveselused;

	}

	@Override
	protected void registerConditionTriggers() {

		// attributes[0] is the option name and attributes[1] is the selection id.
		attributes = parameter.split(KEYCALUESPLITOR);

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optslaveUsed = optionSource.getOption(attributes[0]);

		if (optslaveUsed != null) {

			registerConditionTrigger(optslaveUsed);

		}

	}

	@Override
	public ITrueOperation getTrueOperation() {
		/** return null if effective */
		if (getEffective()) {
			return null;
		}
		/** return TrueOperation if not effective */
		return new TrueOperation();
	}

	/**
	 * Operation that does nothing.
	 * 
	 */
	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {

			return null;
		}

		@Override
		public String getSelectionName() {

			return null;
		}

		@Override
		public void run() {
		}
	}
}
