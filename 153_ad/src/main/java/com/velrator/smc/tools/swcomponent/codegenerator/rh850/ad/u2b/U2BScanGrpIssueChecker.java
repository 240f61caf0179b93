/*
 * Fills the inherited ctrlOpts list with the five scan group options useScanGroup0 to
 * useScanGroup4, looked up from the given option source in index order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class U2BScanGrpIssueChecker extends AbstractScanGrpIssueChecker {
	@Override
	protected void initialize(IAllocatableOptionSource optionSource) {
		for (int i = 0; i < 5; i++) {
			// Replacing [#m] with the loop index turns the template into useScanGroup0 through
			// useScanGroup4.
			String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(i)); //$NON-NLS-1$ //$NON-NLS-2$
			ctrlOpts.add(optionSource.getOption(optId));
		}
	}

}
