/*
 * Fills the base checker's ctrlOpts list with the five scan-group enable options for channels 0
 * through 4, in channel order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class U2CScanGrpIssueChecker extends AbstractScanGrpIssueChecker{

	@Override
    protected void initialize(IAllocatableOptionSource optionSource) {
        for(int scanGrpChan = 0;scanGrpChan < 5;scanGrpChan++) {
            // The literal "[#m]" placeholder is replaced by the channel number, so channel 3 gives
            // "useScanGroup3".
            String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(scanGrpChan));
            ctrlOpts.add(optionSource.getOption(optId));
        }
    }
	
}
