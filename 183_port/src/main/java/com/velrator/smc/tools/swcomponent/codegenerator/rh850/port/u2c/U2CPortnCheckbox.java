/*
 * Builds a port checkbox whose mode string is "PORT", prefixed with the pin name's first character
 * when that name does not start with "P", and which supplies its own composite source and binding
 * id to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui.U2CPortnCheckboxCompositeSource;

public class U2CPortnCheckbox extends
		AbstractPortnCheckbox {

	

	public U2CPortnCheckbox(PortPin portmode) {
		initializemode(portmode);
	}

	private void initializemode(PortPin portmode) {
		String prefix = "";
		PortPin port = portmode;
		// A pin named "P10_3" gives "PORT" and one named "JP0_1" gives "JPORT"; an empty pin name
		// fails startsWith and then throws in substring.
		if(!port.getpinname().startsWith("P")){
			prefix = port.getpinname().substring(0,1);
		}
		this.portmode = prefix+"PORT";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CPortnCheckboxCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.portcheck";
	}

}
