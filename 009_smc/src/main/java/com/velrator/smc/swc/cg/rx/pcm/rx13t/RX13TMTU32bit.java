/*
 * Adapts the RX24T 32-bit MTU to RX13T. It masks the AdSrc1 and ADSM1 options and a set of AdSrc0
 * trigger items. It drops the synchronisation bindings and the pin binding tied to ADSM1 and
 * AdSrc1. Each remaining pin binding is updated from the level-0 channel before it is added.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx13t;

import com.velrator.smc.swc.cg.rx.pcm.rx24t.RX24TMTU32bit;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX13TMTU32bit extends RX24TMTU32bit {

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The parent builds the options first, so they exist before anything is masked.
		maskOptions(optionSource, "AdSrc1", "ADSM1");
		maskItems(optionSource, "AdSrc0", "TRGA6N", "TRGA7N", "TRG7AN", "TRG7BN", "TRG7ABN", "TRGA9N", "TRG9N", "TRG9AEN", "TRG0AEN", "TRGA09N", "TRG09N");
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding) {
		// Skipped bindings are never added, so nothing syncs to the masked AdSrc1 and ADSM1
		// options.
		if (isCutSyn(synBinding)) {
			return;
		}
		synSource.addSynBinding(synBinding);
	}

	/**
	 * Returns whether the given synchronization binding is left out.
	 */
	protected boolean isCutSyn(SynBinding binding) {
		if (binding.getId().equals("synADSM1") || binding.getId().equals("synAdSrc1")) {
			return true;
		}
		return false;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		if (isCutPin(binding)) {
			return;
		}
		// Each kept binding is updated from the level-0 channel before it is registered.
		Constants.updateMTIOCABinding(this.getChannel(ChannelLevel.Level0), binding);
		pinSource.addBinding(binding);
	}

	protected boolean isCutPin(PinBinding binding) {
		if (binding.getId().equals("ADSM1")) {
			return true;
		}

		return false;
	}

}
