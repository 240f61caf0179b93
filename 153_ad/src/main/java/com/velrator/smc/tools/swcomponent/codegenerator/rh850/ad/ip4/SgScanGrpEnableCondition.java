/*
 * Enables an item while the "diagScanGrp" option on the current allocatable is checked. The option
 * is fetched and cached during trigger registration, and a missing option makes the condition
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SgScanGrpEnableCondition extends AbstractComplexCondition
{
	
	private IOption optsgScanGrp;

    @Override
    protected void registerConditionTriggers()
    {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // calculateEffective reads this cached field instead of looking the option up again, so
        // trigger registration must run before evaluation.
        optsgScanGrp = optionSource.getOption("diagScanGrp");

        if (optsgScanGrp != null)
        {
            this.registerConditionTrigger(optsgScanGrp);
        }
    }

    protected boolean calculateEffective()
    {
        if (optsgScanGrp == null)
        {
            return false;
        }
        else
        {
            if (optsgScanGrp.isActive("checked"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }
}
