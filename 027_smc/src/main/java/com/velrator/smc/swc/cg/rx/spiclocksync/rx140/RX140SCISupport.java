/*
 * Reports whether an SCI resource is usable on the RX140 at a given pin count, using the same
 * exclusions as the RX140 clock-sync filter.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX140SCISupport extends AbstractSCISupport {
	protected boolean getSupport(int pinCount, String resourceID) {
		boolean supported = true;
		// Example: sci6 at 48 pins gives false.
		supported = supported && !(resourceID.endsWith("sci6") && (pinCount == 64 || pinCount == 48));
		supported = supported && !(resourceID.endsWith("sci5") && pinCount == 32);
		supported = supported && !(resourceID.endsWith("sci9") && pinCount == 64);
		return supported;
	}
}
