/*
 * RX66T SPI command allocatable that builds its own composite source and, for a master on 48-, 64-
 * or 80-pin packages, masks the SSL2 and SSL3 items of the SLAssert option. The pin count is
 * copied from the parent SPI mode in initializeOptionSource before any mask method runs, so the
 * masks depend on that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPICMD1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui.RX66TSPICMDCompositeSource;

public class RX66TSPICMD extends AbstractSPICMD1B {

	/**
	 * Stays null when the parent is not an AbstractSPIMode1B; every check is written as
	 * "48".equals(pinCount) or similar, so a null count masks nothing.
	 */
	protected String pinCount;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSPICMDCompositeSource(this);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		if (this.getParent() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B) this.getParent();
			pinCount = spiMode.getPinCount();
		}
		maskSSLpinItems(optionSource);
		mask48PinSSLAssertItem(optionSource);
	}

	protected void maskSSLpinItems(AllocatableOptionSource optionSource) {

		if ("80".equals(pinCount)
				|| "64".equals(pinCount)) {
			mask6480PinSSLAssertItem(optionSource);
		}
	}

	private void mask6480PinSSLAssertItem(AllocatableOptionSource optionSource) {

		// The pin count is tested again here, so any count other than 64 or 80 masks nothing even
		// if this method is reached.
		if (!isSlave) {
			if ("80".equals(pinCount)
					|| "64".equals(pinCount)) {
				optionSource.getOption("SLAssert")
						.getItem("SSL2").setMasked(true);
				optionSource.getOption("SLAssert")
						.getItem("SSL3").setMasked(true);
			}
		}
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx71m";
	}

	protected void mask48PinSSLAssertItem(AllocatableOptionSource optionSource) {

		if ("48".equals(pinCount) && !isSlave) {
			optionSource.getOption("SLAssert")
					.getItem("SSL2").setMasked(true);
			optionSource.getOption("SLAssert")
					.getItem("SSL3").setMasked(true);
		}
	}
}
