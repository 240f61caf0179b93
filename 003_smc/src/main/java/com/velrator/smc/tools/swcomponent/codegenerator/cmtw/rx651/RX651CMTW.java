/*
 * CMTW allocatable built on RX64MCMTW. For channel 1 on a 64-pin device it masks the second
 * output-compare options, and RX651CMTWComposite disposes the matching widgets under the same
 * test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.ui.RX651CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX651CMTW extends RX64MCMTW {

	protected AbstractCompositeSource initializeComposite() {
		return new RX651CMTWCompositeSource(this);
	}


	/**
	 * Only the masks below are set here; no option is unmasked, so a mask set elsewhere stays in
	 * place.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String chNo = getChannel(ChannelLevel.Level0);
		int pinCount = getPinCount();

		// Example: at 64 pins channel "1" masks both options, while channel "0" or any other pin
		// count leaves them shown. Writing "1".equals(chNo) keeps a null channel from throwing.
		if ((pinCount == 64) && "1".equals(chNo)) {
			optionSource.getOption("OCPin2ndEnable")
					.setMasked(true);
			optionSource.getOption("OCC2ndOutValue")
					.setMasked(true);
		}

	}

	/**
	 * Read from the platform on each call, not cached.
	 */
	protected int getPinCount() {
		return getPlatform().getPinCount();
	}

}
