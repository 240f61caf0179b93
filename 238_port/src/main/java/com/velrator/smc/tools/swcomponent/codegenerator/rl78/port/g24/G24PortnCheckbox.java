/*
 * Provides the G24 port unit checkbox by handing the shared PortnCheckbox logic a G24 composite
 * source and its own binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui.G24PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;

public class G24PortnCheckbox extends PortnCheckbox {
	
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new  G24PortnCheckboxCompositeSource(this);
	}


	/** 
	* @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox#getBindingId() 
	*/
	@Override
	protected String getBindingId() {
		
		// This fixed id is distinct from the G24 channel and item binding ids.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g24";
	}



}
