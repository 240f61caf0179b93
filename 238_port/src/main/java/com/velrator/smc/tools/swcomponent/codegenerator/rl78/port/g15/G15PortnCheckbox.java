/*
 * Per-port checkbox node that G15Port adds ahead of each channel. It supplies the G15 checkbox
 * composite source and the PORTCHECK binding identifier, and keeps everything else from
 * PortnCheckbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui.G15PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;

public class G15PortnCheckbox extends PortnCheckbox{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15PortnCheckboxCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G15Constants.PORTCHECK_BINDINGID;
	}

}
