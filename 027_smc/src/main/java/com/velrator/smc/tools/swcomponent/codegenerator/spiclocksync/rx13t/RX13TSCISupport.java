package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX13TSCISupport extends AbstractSCISupport {
	private int pinNo = 32;

	/**
	 * SCI5 and SCI12 are not supported on 32-pin devices.
	 */
	@Override
	protected boolean getSupport(int pinCount, String resourceID) {
		// False only for sci5 or sci12 on a 32-pin device. For example, sci5 at 48 pins is
		// supported and sci12 at 32 is not.
		return (!resourceID.endsWith("sci5") && !resourceID.endsWith("sci12")) || (pinCount != pinNo);
	}
}
