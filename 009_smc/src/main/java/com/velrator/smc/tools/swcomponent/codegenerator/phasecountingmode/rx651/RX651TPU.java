/*
 * Adapts the inherited RX64M TPU channel for RX651 and installs the RX651 panel. When pinCount is
 * 64 and chanNo is "4", it masks the listed TIOCApin items, the TIOCBpin items named in
 * IP1Constants.valueInpinB_ExtTPU and NoiseAEnable. In the same case it leaves PinTIOCA unbound
 * and marks the Enable(NoiseA) tag for cutting. All three overrides test the same condition and
 * must be changed together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.RX64MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651.ui.RX651PCMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX651TPU extends RX64MTPU {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651PCMCompositeSource(this);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String[] maskAPinItems = { "Output_00", "Output_01", "Output_0t",
				"Output_10", "Output_11", "Output_1t", "Input_rising",
				"Input_falling", "Input_both" };
		if (64 == pinCount) {
			if (chanNo.equals("4")) {
				// mask the TIOCA pin items
				Option optpin = optionSource.getOption("TIOCApin");
				for (String itemId : maskAPinItems) {
					optpin.getItem(itemId).setMasked(true);
				}
				
				// mask the TIOCB pin items
				optpin = optionSource.getOption("TIOCBpin");
				// Unlike the A pin, the B pin takes its masked ids from a shared constant, so only
				// the items listed there are hidden.
				for (String itemId: IP1Constants.valueInpinB_ExtTPU)
				{
					optpin.getItem(itemId).setMasked(true);
				}
				
				//noiseA
				optionSource.getOption("NoiseAEnable").setMasked(true);
			}
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Returning without calling super leaves this one binding unallocated. Every other
		// binding, and every binding on another channel or pin count, goes through the parent.
		if (64 == pinCount
				&& chanNo.equals("4")
				&& binding.getId().equals("PinTIOCA"))
		{
			// TIOCA is not allocated for TPU4. Other pins are supported.
		} else {
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected boolean cutUnusedTags(String id) {
		// Returns true only for the 64-pin channel-4 case, which matches the masked NoiseAEnable
		// option. It returns false otherwise, and other ids fall through to the parent.
		if (id.equals("Enable(NoiseA)")) {
			if (64 == pinCount
					&& chanNo.equals("4")) {
				return true;
			} else {
				return false;
			}		
		}
		else {
			return super.cutUnusedTags(id);
		}
	}
}
