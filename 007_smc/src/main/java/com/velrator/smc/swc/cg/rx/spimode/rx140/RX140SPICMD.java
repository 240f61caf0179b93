/*
 * Per-channel SPI command settings that hide the SSL1 and SSL3 choices of the SLAssert option in
 * master mode on 48- or 32-pin parts.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPICMD;

public class RX140SPICMD extends RX66TSPICMD {

	// Mask for items valid only when using SSLA1,SSLA3 pins
	@Override
	protected void maskSSLpinItems(AllocatableOptionSource optionSource) {
		if ( !(this.isSlave) ) {
			// Master mode
			if ( "48".equals(this.pinCount) || 
				 "32".equals(this.pinCount)	) {
				optionSource.getOption("SLAssert").getItem("SSL1").setMasked(true);
				optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
			}
		}
	}
	
	/**
	 * This override has an empty body, so the inherited 48-pin SSL assert masking never runs for
	 * this class.
	 */
	@Override
	protected void mask48PinSSLAssertItem(AllocatableOptionSource optionSource){
		;
	}
}
