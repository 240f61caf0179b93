/*
 * Fills the inherited ctrlOpts list with this unit's scan-group enable options, for the checks in
 * AbstractScanGrpIssueChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class U2aScanGrpIssueChecker extends AbstractScanGrpIssueChecker {
    

    /*
      Initialize ctrlOpts for U2A
      */
    @Override
    protected void initialize(IAllocatableOptionSource optionSource)
    {
        // Adds five options in order, useScanGroup0 to useScanGroup4, each built by replacing the
        // [#m] marker with the index.
        for (int scanGrpChan = 0; scanGrpChan < 5; scanGrpChan++) {
            String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(scanGrpChan));
            ctrlOpts.add(optionSource.getOption(optId));
        }
        
    }

}
