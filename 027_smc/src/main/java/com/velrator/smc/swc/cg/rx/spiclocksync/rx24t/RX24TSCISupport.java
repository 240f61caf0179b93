/*
 * Reports SCI channel support for RX24T: every channel is supported except one whose name ends in
 * "sci6" on a 64-pin package.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX24TSCISupport extends AbstractSCISupport {

	@Override
	protected boolean getSupport(int pinCount, String channelName) {
		return !(channelName.endsWith("sci6") && pinCount == 64);
	}
}
