/*
 * Child SPI command settings for the RX111 that reuse the RX113 command behaviour and, in master
 * mode, mask SSL assert choices by package pin count. initializeOptions copies the pin count from
 * an AbstractSPIMode1B parent first, then builds the option source and masks it, so the pin count
 * is known when masking runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui.RX111SPICMDCompositeSource;

public class RX111SPICMD extends RX113SPICMD {
	
	/**
	 * Stays null when the parent is not an AbstractSPIMode1B; then neither comparison in
	 * maskSSLAssertItem matches and nothing is masked.
	 */
	private String pinCount;
	private String[] mask48or40SSLAItems = {"SSL1", "SSL3"};
	private String[] mask36SSLAItems = {"SSL1", "SSL2", "SSL3"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111SPICMDCompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		if (this.getParent() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spiMode = (AbstractSPIMode1B) getParent();
			pinCount = spiMode.getPinCount();
		}
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskSSLAssertItem(optionSource);
		return optionSource;
	}
	
	// Masks the SSL assert items whose pins the package does not have (master mode only)
	private void maskSSLAssertItem(AllocatableOptionSource optionSource) {
		if (!isSlave) {
			if ("48".equals(pinCount) || "40".equals(pinCount)) {
				maskOptItems(optionSource.getOption("SLAssert"),
						mask48or40SSLAItems);
			} else if ("36".equals(pinCount)) {
				maskOptItems(optionSource.getOption("SLAssert"),
						mask36SSLAItems);
			}
		}
	}
}
