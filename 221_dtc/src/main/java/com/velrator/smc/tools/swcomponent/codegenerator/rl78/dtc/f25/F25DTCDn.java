package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui.F25DTCDnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDn;

/**
 * This class provide information to manage DTCDn chip resource.
 */
public class F25DTCDn extends DTCDn  {	

	/**
	 * Override this method in the case that the deserialized composite is different from normal composite.
	 * 
	 * @return the adapted composite object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Channels of this class use the F25 composite instead of the one inherited from DTCDn.
		return new F25DTCDnCompositeSource(this);
	}
	
	
	@Override
	protected String getBindingId() { 
		
		// Binding id for the F25 DTCDn channels.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.dtcdn"; 
		
	}
}
