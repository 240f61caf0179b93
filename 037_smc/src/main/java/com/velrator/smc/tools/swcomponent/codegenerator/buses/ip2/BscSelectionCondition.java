/*
 * Condition that tracks one option of the parent allocatable and is enabled while that option is
 * active for the text after the colon in param. The option is named by the text before the colon.
 * Only selection changes are listened to, and the option's enable state is not part of the check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class BscSelectionCondition extends AbstractComplexCondition {

	private IOption option;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition#attachToOption()
	 */
	@Override
	protected void attachToOption() {
		IAllocatableOptionSource bscOptions = allocatable.getParent().getAdapter(IAllocatableOptionSource.class);
		// Only the id part of param is used here; the value part is read later in getEnabled.
		option = bscOptions.getOption(param.split(":")[0]);

		if (option != null) {
			option.addSelectionListener(new CondOptionSelection());
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition#getEnabled()
	 */
	@Override
	protected boolean getEnabled() {
		// When the lookup failed, option is null and the condition is false.
		if (option != null && option.isActive(param.split(":")[1])){
			return true;
		}

		return false;
	}

	private class CondOptionSelection implements IOptionSelectionListener{

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.AbstractComplexCondition#getErrorSetting()
	 */
	@Override
	protected String getErrorSetting() {
		// Reports the tracked option's name as the setting at fault, or null when no option was
		// found.
		if(option != null) {
			return option.getName();
		}
		return null;
	}
}
