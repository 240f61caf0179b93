/*
 * Evaluates to true only when asynchronous suspend is selected, the diagnosis scan group is
 * checked, and at least one child of type "Diag Scan group" has EnableSGDiagEndInt checked.
 * registerConditionTriggers subscribes to exactly the options that calculateEffective reads, on
 * the parent and on each such child, so a change to any of them causes a new evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Diagnosis scan interrupt enable binding condition
 */
public class DiagScanGrpInterruptEnableBdingCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optSuspend = optionSource.getOption("suspendSelect");

		if (optSuspend != null) {
			registerConditionTrigger(optSuspend);
		}

		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");

		if (optDiagScanGrp != null) {
			registerConditionTrigger(optDiagScanGrp);
		}

		// Each diagnosis scan group child contributes its own interrupt-enable option as a
		// trigger.
		for (Allocatable child : getAllocatalbe().getChildren()) {

			if (!child.getType().equals("Diag Scan group")) {
				continue;
			}

			IAllocatableOptionSource childSource = child
					.getAdapter(IAllocatableOptionSource.class);

			IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");

			if (optEnableSgDiagInt != null) {
				registerConditionTrigger(optEnableSgDiagInt);
			}
		}
	}

	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optSuspend = optionSource.getOption("suspendSelect");

		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");

		boolean isAsyn = false;
		// If either parent option is missing, isAsyn stays false and the condition is false
		// whatever the children hold.
		if ((optSuspend != null) && (optDiagScanGrp != null)) {
			isAsyn = optSuspend.getSelection().getId().equals("asynSuspend")
					&& optDiagScanGrp.getSelection().getId().equals("checked");
		}

		if (!isAsyn) {
			return false;
		}

		// Returns on the first child with the interrupt checked. Children of other types are
		// ignored.
		for (Allocatable child : getAllocatalbe().getChildren()) {

			if (!child.getType().equals("Diag Scan group")) {
				continue;
			}

			IAllocatableOptionSource childSource = child
					.getAdapter(IAllocatableOptionSource.class);

			IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");

			if (optEnableSgDiagInt != null) {
				if (optEnableSgDiagInt.getSelection().getId().equals("checked")) {
					return true;
				}
			}
		}

		return false;
	}
}
