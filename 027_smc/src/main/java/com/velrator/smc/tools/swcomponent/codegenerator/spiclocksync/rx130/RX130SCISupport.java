/*
 * Reports whether an SCI resource exists on a given RX130 pin count. An id ending in sci6 is
 * unsupported at 64 or 48 pins; for example, sci6 at 100 pins stays supported.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX130SCISupport extends AbstractSCISupport {

	@Override
	protected boolean getSupport(int pinCount, String resourceID) {

		boolean support = true;

		if (resourceID.endsWith("sci6")) {
			if (pinCount == 64 || pinCount == 48) {
				support = false;
			}
		}

		return support;

	}
}
