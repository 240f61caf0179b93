/*
 * Adds the five scan-group use options, useScanGroup0 to useScanGroup4, to ctrlOpts in index
 * order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractScanGrpIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class C1MScanGrpIssueChecker extends AbstractScanGrpIssueChecker{


	@Override
	protected void initialize(IAllocatableOptionSource optionSource) {

		for (int i = 0; i < 5; ++i)
		{
		    // Substitutes the index for the [#m] placeholder, so i = 3 gives useScanGroup3.
		    String optId = "useScanGroup[#m]".replace("[#m]", Integer.toString(i));
		    ctrlOpts.add(optionSource.getOption(optId));
	    }
	}

}
