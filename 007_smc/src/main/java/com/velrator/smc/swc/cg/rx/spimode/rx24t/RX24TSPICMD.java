/*
 * SPI command child for this device that reuses the RX231 command logic and the RX66T command
 * panel source. It narrows which slave-select assert items stay selectable by the package pin
 * count.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui.RX66TSPICMDCompositeSource;

public class RX24TSPICMD extends RX231SPICMD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSPICMDCompositeSource(this);
	}

	/**
	 * Master mode only: on 80- or 64-pin packages the SSL2 and SSL3 items of the SLAssert option
	 * are masked. Example: isSlave false, pinCount "64" masks both items, while pinCount "100" or
	 * isSlave true leaves every item as it was.
	 */
	@Override
	protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
		if (!isSlave && ("80".equals(pinCount) || "64".equals(pinCount))) {
			optionSource.getOption("SLAssert").getItem("SSL2")
					.setMasked(true);
			optionSource.getOption("SLAssert").getItem("SSL3")
					.setMasked(true);
		}
	}

}
