/*
 * Link node in the RX object tree. Its UI comes from RXFreeRTOSLinkCompositeSource, and
 * RXFreeRTOSTab.addChildLink sets its tab type, id and setting id.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectLink;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui.RXFreeRTOSLinkCompositeSource;

public class RXFreeRTOSLink extends AbastractObjectLink{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RXFreeRTOSLinkCompositeSource(this);
	}

	
}
