/*
 * Makes the condition effective only when the parent allocatable's diagScanGrp option is active on
 * checked and its startEndPointer option is active on i0to2. Both options are registered as
 * condition triggers alongside those the base class registers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BSubtractionStingCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// The options are looked up on the parent allocatable, not on this one.
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optionChecked = optionSource.getOption("diagScanGrp"); //$NON-NLS-1$
		IOption optCheeck = optionSource.getOption("startEndPointer"); //$NON-NLS-1$

		// Only options that exist are registered. A missing one is skipped.
		if (optCheeck != null) {
			this.registerConditionTrigger(optCheeck);
		}
		if (optionChecked != null) {
			this.registerConditionTrigger(optionChecked);
		}
	}

	@Override
	protected boolean calculateEffective() {
		// Here both options must exist on the parent, because neither is checked for null before
		// isActive is called.
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optionChecked = optionSource.getOption("diagScanGrp"); //$NON-NLS-1$
		IOption optionSelect = optionSource.getOption("startEndPointer"); //$NON-NLS-1$
		// Both tests must hold. With diagScanGrp checked but another pointer selection, the result
		// is false.
		if (optionChecked.isActive("checked")) { //$NON-NLS-1$
			if (optionSelect.isActive("i0to2")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}
}
