/*
 * Port-enable checkbox node for F1KH whose port mode comes from the name of one pin. A name
 * starting with P gives PORT, while any other name puts its first character in front, e.g. JP0_0
 * gives JPORT. The overrides supply the F1KH checkbox panel source and binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui.F1KHPortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

public class F1KHPortnCheckbox extends AbstractPortnCheckbox {

	public F1KHPortnCheckbox(PortPin portmode){
		initializemode(portmode);
	}
	
	private void initializemode(PortPin portmode) {
		String prefix = "";
		PortPin port = portmode;
		if(!port.getpinname().startsWith("P")){
			prefix = port.getpinname().substring(0,1);
		}
		this.portmode = prefix+"PORT";
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHPortnCheckboxCompositeSource(this);
	}
	protected String getBindingId() {
		return F1KHConstants.PORTCHECK_BINDINGID;
	}

}
