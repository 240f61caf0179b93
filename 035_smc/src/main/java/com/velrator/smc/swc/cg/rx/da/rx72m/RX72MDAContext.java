/*
 * Limits the RX72M DA component to projects whose device has more than 100 pins, on top of the
 * parent's support check.
 */
package com.velrator.smc.swc.cg.rx.da.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;

public class RX72MDAContext extends AbstractRXComponentContext {

	@Override
	public boolean isSupport() {

		if(super.isSupport()) {
			// The test is strictly greater than 100, so a 144-pin device is supported and a
			// 100-pin one is not.
			if(AbstractDA1B.getPinCounts(this.getProject()).intValue() > 100)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}
}
