/*
 * Decides whether an RX660 SCI allocator matches the filter. Only the "SlaveFull" and "SlaveTx"
 * modes are restricted, and they require the device to have the channel's SS pin function.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

import java.util.Map;

/**
 * RX660SCISupport
 * 
 */
public class RX660SCISupport extends Allocator.IncludeSupport {

	@Override
	public boolean isMatch(Allocator allocator,
			Map<String, String> filterSetting) {
		String mode = filterSetting.get("Mode");
		// Every mode other than these two exact ids matches, including a missing mode.
		if (!"SlaveFull".equals(mode) && !"SlaveTx".equals(mode)) {
			return true;
		}

		return getSupportSlave(allocator);
	}

	protected boolean getSupportSlave(Allocator allocator) {
		// Example: an allocator on channel 2 needs the pin function "SS2#", or it is not offered.
		if (Constants.getPinInfoEntry(allocator.getProject()).getFun(
				"SS" + allocator.getChannelLevel0() + "#") == null) {
			return false;
		}
		return true;
	}
}
