/*
 * Context for the RX113 CRC component, adding nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113Context extends AbstractRXComponentContext {

	public RX113Context() {
	}

}
