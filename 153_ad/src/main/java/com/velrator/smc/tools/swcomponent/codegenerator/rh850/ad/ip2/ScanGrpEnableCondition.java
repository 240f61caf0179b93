/*
 * Makes a condition effective when this allocatable's "useScanGroup" option for the scan group
 * passed to the constructor is checked. If that option does not exist, nothing is registered and
 * the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpEnableCondition extends AbstractComplexCondition {

    private String scanGrpChan;

    private IOption optUsedScanGrp;

    public ScanGrpEnableCondition(final String scanGrpChan) {

        this.scanGrpChan = scanGrpChan;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // The constructor argument replaces "[#m]" verbatim. For example, "3" looks up
        // "useScanGroup3".
        optUsedScanGrp = optionSource.getOption("useScanGroup[#m]".replace(
                "[#m]", scanGrpChan));

        if (optUsedScanGrp != null) {
            registerConditionTrigger(optUsedScanGrp);
        }
    }

    @Override
    protected boolean calculateEffective() {
        if (optUsedScanGrp == null) {
            return false;
        }

        return optUsedScanGrp.isActive("checked");
    }

}
