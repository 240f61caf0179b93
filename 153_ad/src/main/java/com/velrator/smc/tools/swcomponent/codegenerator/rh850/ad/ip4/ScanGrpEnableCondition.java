/*
 * Enables an item only while the "useScanGroup" option for one scan group is checked. The group
 * identifier replaces the "[#m]" placeholder in the option name, so an identifier of "2" looks up
 * "useScanGroup2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpEnableCondition extends AbstractComplexCondition
{
    private IOption optUsedScanGrp;
    
    private String scanGrpChan;
   
    public ScanGrpEnableCondition(String scanGrpChan)
    {
        super();
        
        this.scanGrpChan = scanGrpChan;
    }

    @Override
    protected void registerConditionTriggers()
    {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        String optName = "useScanGroup[#m]".replace("[#m]", scanGrpChan);
        // The option is looked up once, during trigger registration, and cached;
        // calculateEffective depends on this field having been set first.
        optUsedScanGrp = optionSource.getOption(optName);

        if (optUsedScanGrp != null)
        {
            this.registerConditionTrigger(optUsedScanGrp);
        }
    }

    protected boolean calculateEffective()
    {
        // A scan group without a use option is treated as unused.
        if (optUsedScanGrp == null)
        {
            return false;
        }
        else
        {
            if (optUsedScanGrp.isActive("checked"))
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
