package com.velrator.smc.swc.cg.rx.spimode.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;

/**
 * SSL assert masking is replaced with nothing, so every SSL assert choice stays available.
 */
public class RX23EASPICMD extends RX231SPICMD {

	// Mask for items valid only when using SSLn pins
	@Override
	protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
		// do nothing
	}
}
