/*
 * SPI command child on the RX23EB base that masks SLAssert items for slave-select pins the current
 * project's pin information does not provide.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx261;

import com.velrator.smc.swc.cg.rx.spimode.rx23eb.RX23EBSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;

public class RX261SPICMD extends RX23EBSPICMD {

	/**
	 * Returns true when the pin info entry for the allocator's project has no function for the
	 * given pin id, so the pin counts as absent.
	 */
	protected boolean noSSLApin(String PinID) {
		if (Constants.getPinInfoEntry(super.getAllocator().getProject()).getFun(PinID) == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Master mode only, and each pin is checked on its own. A missing SSLA3 masks item SSL3, and a
	 * missing SSLA1 masks item SSL1. Example: if only SSLA1 is absent, only SSL1 is masked.
	 */
	@Override
	protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
		if (!isSlave && noSSLApin("SSLA3")) {
			optionSource.getOption("SLAssert").getItem("SSL3")
					.setMasked(true);
		}
		if (!isSlave && noSSLApin("SSLA1")) {
			optionSource.getOption("SLAssert").getItem("SSL1")
					.setMasked(true);
		}
	}

}
