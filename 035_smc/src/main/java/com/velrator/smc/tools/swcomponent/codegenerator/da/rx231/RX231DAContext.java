/*
 * Offers the RX231 D/A component only when the base check passes and the device package does not
 * have 48 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;

public class RX231DAContext extends AbstractRXComponentContext {

	@Override
	public boolean isSupport()
	{
		if(super.isSupport())
		{
			// RX231 48pin is not supported
			Integer packages = AbstractDA1B.getPinCounts(getProject());	
			// The Integer is unboxed for this comparison, so getPinCounts must not return null.
			if(packages != 48)
			{
				return true;
			}
		}
		return false;
	}
	
}
