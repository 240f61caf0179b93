/*
 * Registers the parent allocatable's suspendSelect and diagScanGrp options and this allocatable's
 * own EnableSGDiagEndInt option as triggers, so the effective state is recalculated when any of
 * them changes. calculateEffective then reads the same three options, the first two from the
 * parent's IAllocatableOptionSource and the third from the allocatable's own, and returns true
 * only when the selection ids are asynSuspend, checked and checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * check diagnosis scan group interrupt enable binding
 * 
 * effective when asynchronous suspend and diagnosis scan group are selected
 * and the channel has EnableSGDiagEndInt checked
 */
public class U2BDiagScanGrpInterruptEnableBdingCondition extends AbstractComplexCondition
{
	@Override
	protected void registerConditionTriggers()
	{
		// Keeps whatever triggers the base class registers before the three option triggers are
		// added.
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optSuspend = optionSource.getOption("suspendSelect");
		if (null != optSuspend)
		{
			registerConditionTrigger(optSuspend);
		}

		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");
		if (null != optDiagScanGrp)
		{
			registerConditionTrigger(optDiagScanGrp);
		}

		IAllocatableOptionSource childSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");
		if (null != optEnableSgDiagInt)
		{
			registerConditionTrigger(optEnableSgDiagInt);
		}
	}

	protected boolean calculateEffective()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optSuspend = optionSource.getOption("suspendSelect");
		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");

		// Each null check comes before the getSelection call on the same option. The child option
		// is looked up only after both parent conditions hold, and a missing option gives false.
		if (null != optSuspend && optSuspend.getSelection().getId().equals("asynSuspend")
				&& null != optDiagScanGrp && optDiagScanGrp.getSelection().getId().equals("checked"))
		{
			IAllocatableOptionSource childSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");
			if (null != optEnableSgDiagInt && optEnableSgDiagInt.getSelection().getId().equals("checked"))
			{
				return true;
			}
		}
		return false;
	}
}
