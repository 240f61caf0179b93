/*
 * Tells whether one scan group, identified by its channel string, is both in use and set to
 * hardware triggering. At construction it adds a "useScanGroup" selection sub-condition with the
 * channel substituted for "[#m]". When triggers are registered, it finds the "triggerModeSelect"
 * option of the child allocatable named "Scan group " plus the channel. calculateEffective first
 * requires every unmasked sub-condition to be effective, then accepts "hardTrigger" or
 * "timerHardTrigger".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWTriggerBdingCondition extends AbstractComplexCondition
{
    private String scanGrpChan;

	private IOption optTriggerModeSelect;

	public ScanGrpHWTriggerBdingCondition(String scanGrpChan)
	{
		super();

		this.scanGrpChan = scanGrpChan;

		initCondition();
	}

	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		registerOptTriggerModeSelect();
	}

	private void initCondition()
	{
		String optScanGrpUsedId = "useScanGroup[#m]".replace("[#m]", scanGrpChan);
		SelectionCondition scanGrpUsedCondition = new SelectionCondition(optScanGrpUsedId, "checked");
		this.addChild(scanGrpUsedCondition);
	}

	private void registerOptTriggerModeSelect()
	{
        // For channel "1" this resolves to "Scan group 1". If no such child exists, the mode
        // option stays null and the condition is false.
        String scanGrpAllocName = "Scan group [#m]".replace("[#m]",
                scanGrpChan);
        Allocatable scanGrpAllocatable = getAllocatalbe().getChild(scanGrpAllocName);
        if (scanGrpAllocatable != null)
        {
            IAllocatableOptionSource adcKGrpOptionSource =
                scanGrpAllocatable.getAdapter(IAllocatableOptionSource.class);
			optTriggerModeSelect = adcKGrpOptionSource.getOption("triggerModeSelect");
			if (optTriggerModeSelect != null)
			{
				this.registerConditionTrigger(optTriggerModeSelect);
			}

		}
	}
	
	protected boolean calculateEffective()
	{
		for (ICondition subCondition : this.getChildren())
		{
			// Masked sub-conditions are ignored, so a masked use condition does not block the
			// trigger-mode check.
			if (!subCondition.getMasked() && (!subCondition.getEffective()))
			{
				return false;
			}
		}
		
		if ((optTriggerModeSelect != null) && (optTriggerModeSelect.isActive("hardTrigger")
				|| optTriggerModeSelect.isActive("timerHardTrigger")))
		{
			return true;
		}
		return false;
	}

    /**
     * The parent pin condition reads this to match this instance to a scan group child.
     */
    public String getScanGrpChan()
	{
        return scanGrpChan;
	}
}
