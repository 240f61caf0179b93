/*
 * Context for the RX111 CRC component, adding nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111Context extends AbstractRXComponentContext {

	public RX111Context() {
	}

}
