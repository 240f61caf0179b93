package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Check the Scan Group Issue
 */

public class S1S4ScanGrpIssueChecker extends AbstractScanGrpIssueChecker {

    /**
     * Collect the use-scan-group options of groups 1 to 3
     */
    @Override
    protected void initialize(IAllocatableOptionSource op) {

        // Only groups 1 to 3 are collected, as useScanGroup1 to useScanGroup3, and ctrlOpts keeps
        // them in that order.
        for (int i = 1; i <= 3; i++) {
            String optId = "useScanGroup[#m]".replace("[#m]",Integer.toString(i)); // Get optId
            this.ctrlOpts.add(op.getOption(optId));
        }
    }
}
