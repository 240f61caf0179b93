/*
 * Decides whether the scan group named by the channel string passed to the constructor counts as
 * hardware-triggered. The constructor builds a child condition on the group's "useScanGroup"
 * option. Trigger registration then resolves that option, the "usePwmDiag" option for group "4",
 * and the "triggerModeSelect" option of the child allocatable named after the group.
 * calculateEffective requires every child to be masked or effective, and then a trigger mode of
 * "hardTrigger" or "timerHardTrigger".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWTriggerBdingCondition extends	AbstractComplexCondition {

	private String scanGrpChan;

	private IOption optTriggerModeSelect;

	private IOption optPWMDiag;

	public ScanGrpHWTriggerBdingCondition(String scanGrpChan) {
		this.scanGrpChan = scanGrpChan;
		// scanGrpChan must be assigned before this call, because the child condition's option id
		// is built from it.
		initCondition();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		registerOptScanGrpSelect();
		registerOptTriggerModeSelect();
	}

	private void initCondition() {
		// For scanGrpChan "2", the id becomes "useScanGroup2".
		String optScanGrpUsedId = "useScanGroup[#m]".replace("[#m]",
				scanGrpChan);

		if (!scanGrpChan.equals("4")) {
			SelectionCondition scanGrpTriggerModeEnableCondition = new SelectionCondition(
					optScanGrpUsedId, "checked");
			addChild(scanGrpTriggerModeEnableCondition);
		} else {
			// scan group 4 additionally requires PWM diagnosis to be unused
			AndCondition scanGrpTriggerModeEnableCondition = new AndCondition(
					optScanGrpUsedId, "checked",
					"usePwmDiag", "unchecked");
			addChild(scanGrpTriggerModeEnableCondition);
		}

	}

	private void registerOptScanGrpSelect() {
		String optScanGrpUsedId = "useScanGroup[#m]".replace("[#m]",
				scanGrpChan);
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption scanScanGrpUsed = optionSource.getOption(optScanGrpUsedId);
		registerConditionTrigger(scanScanGrpUsed);

		// optPWMDiag is assigned only for group "4". calculateEffective reads it only under the
		// same check, so for other groups it stays null and is never dereferenced.
		if (scanGrpChan.equals("4")) {
			optPWMDiag = optionSource.getOption("usePwmDiag");
			registerConditionTrigger(optPWMDiag);
		}
	}

	private void registerOptTriggerModeSelect() {
		Allocatable scanGrpAllocatable = getAllocatalbe().getChild(
				"Scan group [#m]".replace("[#m]", scanGrpChan));
		if (scanGrpAllocatable != null) {
			IAllocatableOptionSource optionSource = scanGrpAllocatable
					.getAdapter(IAllocatableOptionSource.class);
			optTriggerModeSelect = optionSource.getOption("triggerModeSelect");

			if (optTriggerModeSelect != null) {
				registerConditionTrigger(optTriggerModeSelect);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked() || subCondition.getEffective()) {
				continue;
			} else {
				return false;
			}
		}

		// Group "4" also fails while usePwmDiag is checked, even when its children pass.
		if (scanGrpChan.equals("4")
				&& optPWMDiag
						.isActive("checked")) {
			return false;
		}

		if (optTriggerModeSelect != null
				&& (optTriggerModeSelect
						.isActive("hardTrigger") || optTriggerModeSelect
						.isActive("timerHardTrigger"))) {
			return true;
		}
		return false;
	}

	public String getScanGrpChan() {
		return scanGrpChan;
	}

}
