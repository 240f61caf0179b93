package com.velrator.smc.swc.cg.rx.spiclocksync.rsci;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

import java.util.Map;

public class RSCISupport extends Allocator.IncludeSupport {
	/**
	 * Slave modes match only when the channel has an SS0n# pin.
	 * 
	 * @param allocator
	 *            The instance implementing the component.
	 * @param filterSetting
	 *            Filter setting map.
	 * @return true if the allocator supports the selected mode
	 */
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The filter map must contain "Mode"; a missing key makes contains throw.
		String mode = filterSetting.get("Mode");
		if (mode.contains("Slave")) {
			// The pin name is built from the channel, e.g. channel "10" gives "SS010#".
			if (Constants.getPinInfoEntry(allocator.getProject()).getFun(
					"SS0" + allocator.getChannelLevel0() + "#") != null) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
}
