/*
 * Decides whether an RX26T RSCI allocator can be offered for the selected filter mode. Any slave
 * mode needs an SS pin function on the device; all other modes always match.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx26t;

import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.RSCISupport;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

import java.util.Map;

/**
 * RX26TRSCISupport
 * 
 */
public class RX26TRSCISupport extends RSCISupport {
	@Override
	public boolean isMatch(Allocator allocator,
			Map<String, String> filterSetting) {

		String mode = filterSetting.get("Mode");
		String channel = allocator.getChannelLevel0();

		// The check applies to any mode whose id contains "Slave". Other modes fall through to
		// true.
		if (mode.contains("Slave")) {

			if ("11".equals(channel)) {

				// Channel 11 looks up "SS011#", while channels 8 and 9 look up names with a double
				// zero, such as "SS008#". If the pin function is missing, the allocator is
				// rejected.
				if (Constants.getPinInfoEntry(allocator.getProject()).getFun(
						"SS0" + channel + "#") != null) {
					return true;
				} else {
					return false;
				}

			} else if ("8".equals(channel) || "9".equals(channel)) {

				if (Constants.getPinInfoEntry(allocator.getProject()).getFun(
						"SS00" + channel + "#") != null) {
					return true;
				} else {
					return false;
				}

			}
		}

		// Slave modes on any other channel also match, because no pin lookup is done for them.
		return true;

	}
}
