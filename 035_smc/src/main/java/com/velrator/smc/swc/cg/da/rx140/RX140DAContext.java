package com.velrator.smc.swc.cg.da.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;

/**
 * Device context for the RX140 DA component.
 * The component is not supported on 32- and 48-pin devices.
 */
public class RX140DAContext extends  AbstractRXComponentContext{
	
	/**
	 * Checks whether the context is supported, excluding 32- and 48-pin devices.
	 * @return Final result
	 */
	@Override
	public boolean isSupport() {	
		// The pin count is read only when the base check passes, so the base conditions still
		// apply.
		if (super.isSupport() && AbstractDA1B.getPinCounts(getProject())!= 32 && AbstractDA1B.getPinCounts(getProject())!= 48) {
			return true;		
		}
			return false;
	}

}
