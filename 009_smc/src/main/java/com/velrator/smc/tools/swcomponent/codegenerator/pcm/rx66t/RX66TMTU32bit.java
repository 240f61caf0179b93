/*
 * Configures the 32-bit MTU phase counting mode for RX66T on top of AbstractMTU32bit, supplying
 * its panel and binding id and masking options when the option source is built. Two items are
 * always masked. Package-dependent masking then follows, driven by the inherited isSupport checks
 * for the A and B I/O pins and the A and B clock pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractMTU32bit;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui.RX66TMTU32bitCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * MTU 32-bit phase counting mode component for RX66T. <br>
 */
public class RX66TMTU32bit extends AbstractMTU32bit {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TMTU32bitCompositeSource(this);
	}
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.pcm.mtu32bit.mtu3cd";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskItems(optionSource, "AdSrc0", "TRG4AorBN");
		maskItems(optionSource, "TIOCBpin", "Input_TGRC8");
		maskPackageDiffereces(optionSource);
	}
	@Override
	protected void maskPackageDiffereces(AllocatableOptionSource optionSource) {
		
		if (!isSupportMTIOCB()) {
			Constants.maskItems(optionSource, "TIOCBpin", commonIOItems);
			maskOptions(optionSource, "NoiseBEnable");
		}
		if (!isSupportMTIOCA()) {
			Constants.maskItems(optionSource, "TIOCApin", commonIOItems);
			maskOptions(optionSource, "NoiseAEnable");
		}
		// NoiseClock is masked only when neither I/O pin is supported.
		if (!isSupportMTIOCB() && !isSupportMTIOCA()) {
			maskOptions(optionSource,"NoiseClock");
		}	
		
		// One missing clock pin is enough to mask the A/B external clock items and both clock
		// noise options.
		if (!isSupportMTCLKB()||!isSupportMTCLKA()) {
			maskItems(optionSource, "Externalclock", "ExtAB", "ExtA#B", "ExtAB#", "ExtA#B#");
			maskOptions(optionSource, "ExtNoiseA", "ExtNoiseB");
		}
	}
}
