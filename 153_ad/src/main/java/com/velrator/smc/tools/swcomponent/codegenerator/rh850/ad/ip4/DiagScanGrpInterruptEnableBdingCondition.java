/*
 * Decides whether a diagnostic scan group end interrupt setting applies. It yields true only when
 * the suspend selection is "asynSuspend", the "diagScanGrp" option is "checked", and at least one
 * child of type "Diag Scan group" has its "EnableSGDiagEndInt" option checked.
 * registerConditionTriggers subscribes to these same options, on the allocatable and on every
 * matching child, so that a change to any of them makes the framework run calculateEffective
 * again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DiagScanGrpInterruptEnableBdingCondition extends AbstractComplexCondition
{
	@Override
	protected void registerConditionTriggers()
	{
	    super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optSuspend = optionSource.getOption("suspendSelect");
        if (optSuspend != null)
        {
        	registerConditionTrigger(optSuspend);
        }
        IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");
        if (optSuspend != null)
        {
        	registerConditionTrigger(optDiagScanGrp);
        }

        // Children of other types are skipped, and each "Diag Scan group" child adds its own
        // interrupt-enable option as a trigger.
        for (Allocatable child : getAllocatalbe().getChildren())
        {
            if (!child.getType().equals("Diag Scan group"))
            {
            	continue;
            }
            optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optEnableSgDiagInt = optionSource.getOption("EnableSGDiagEndInt");
			if (optEnableSgDiagInt != null)
			{
				registerConditionTrigger(optEnableSgDiagInt);
			}
        }
	}

	/**
	 * A missing suspend option or a missing scan-group option yields false, the same as a
	 * selection that does not match.
	 */
	protected boolean calculateEffective()
	{
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optSuspend = optionSource.getOption("suspendSelect");
        IOption optDiagScanGrp = optionSource.getOption("diagScanGrp");
        if (optSuspend != null)
        {
            if (!optSuspend.getSelection().getId().equals("asynSuspend"))
            {
            	return false;
            }
        }
        else
        {
        	return false;
        }
        if (optDiagScanGrp != null)
        {
            if (optDiagScanGrp.getSelection().getId().equals("checked"))
            {
            	// Returns on the first checked child. With three groups where only the second is
            	// checked, the loop stops at the second; if no group is checked, the fall-through
            	// returns false.
            	for (Allocatable child : getAllocatalbe().getChildren())
                {
                    if (!child.getType().equals("Diag Scan group"))
                    {
                    	continue;
                    }
                    optionSource = child.getAdapter(IAllocatableOptionSource.class);
        			IOption optEnableSgDiagInt = optionSource.getOption("EnableSGDiagEndInt");
        			if (optEnableSgDiagInt != null)
        			{
        			    if (optEnableSgDiagInt.getSelection().getId().equals("checked"))
        			    {
        			        return true;
        			    }
        			}
                }
            }
        	else{
        		return false;
        	}
        }
        else
        {
        	return false;
        }
		return false;
	}
}
