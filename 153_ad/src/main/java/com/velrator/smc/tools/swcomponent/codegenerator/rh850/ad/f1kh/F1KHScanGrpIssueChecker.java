/*
 * Gives the base checker the options useScanGroup1, useScanGroup2 and useScanGroup3 as its
 * controls, added in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class F1KHScanGrpIssueChecker extends AbstractScanGrpIssueChecker {

	@Override
	protected void initialize(IAllocatableOptionSource optionSource) {
		for (int scanGrpChan = 1; scanGrpChan <= 3; scanGrpChan++) {
			String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(scanGrpChan));
			// Each lookup result is added as it comes back, with no null check.
			ctrlOpts.add(optionSource.getOption(optId));
		}
	}
}
