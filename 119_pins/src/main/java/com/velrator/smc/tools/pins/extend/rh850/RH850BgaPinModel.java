/*
 * Pin model for BGA packages that permits a symbolic name only on port pins whose label begins
 * with "P"; everything else is inherited from BgaPinModel.
 */
package com.velrator.smc.tools.pins.extend.rh850;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.pinmodel.BgaPinModel;

public class RH850BgaPinModel extends BgaPinModel {

	public RH850BgaPinModel(IPinAllocator allocator,String pinNum,String disPinNum){
		super(allocator,pinNum,disPinNum);
	}

	@Override
	public boolean canAddSymbolicName() {
		// A missing pinInfo returns false before the label is read.
		if (pinInfo != null && pinInfo.isPortPin() && pinInfo.getPinLbl().startsWith("P")) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

}
