/*
 * Declares the RX11x POE component context, adding only a no-argument constructor to
 * AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX11xPOEContext extends AbstractRXComponentContext {

	public RX11xPOEContext() {
		super();
	}
	
}
