/*
 * Reports whether an SCI channel exists on an RX231 device at a given pin count; for example, sci6
 * at 100 pins and sci9 at 48 pins are both supported.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX231SCISupport extends AbstractSCISupport {

	@Override
	protected boolean getSupport(int pinCount, String resourceID) {
		/* sci6 is unavailable at 64/48 pins, sci9 at 64 pins */
		boolean isSupport = !resourceID.endsWith("sci6") || (pinCount != 64 && pinCount !=48);
		isSupport = isSupport && (!resourceID.endsWith("sci9") || pinCount != 64);
		return isSupport;
	}

}
