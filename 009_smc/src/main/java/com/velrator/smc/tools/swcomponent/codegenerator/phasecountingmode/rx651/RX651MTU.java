/*
 * Adapts the inherited RX64M MTU channel for RX651 and installs the RX651 panel. The changes apply
 * only when pinCount is 64 and chanNo is "1". In that case the code masks the listed TIOCApin
 * items and NoiseAEnable, leaves PinMTIOCA unbound and reports the Enable(NoiseA) tag as one to
 * cut. All three methods test the same condition, so changing one without the others lets the
 * option masks, pin allocation and tag output disagree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651.ui.RX651PCMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX651MTU extends RX64MMTU {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651PCMCompositeSource(this);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// These are the TIOCApin item ids masked as a group. Each id must exist in that option,
		// because the item returned by getItem is used directly.
		String[] maskPinItems = { "Output_00", "Output_01", "Output_0t",
				"Output_10", "Output_11", "Output_1t", "Input_rising",
				"Input_falling", "Input_both" };
		if (64 == pinCount) {
			if (chanNo.equals("1")) {
				Option optPinA = optionSource.getOption("TIOCApin");
				for (String itemId : maskPinItems) {
					optPinA.getItem(itemId).setMasked(true);
				}
				optionSource.getOption("NoiseAEnable").setMasked(true);
			}
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Skipping super leaves only this binding unallocated. Every other binding, channel or pin
		// count goes through the parent.
		if (64 == pinCount
				&& chanNo.equals("1")
				&& binding.getId().equals("PinMTIOCA")) {
			// MTIOC1A is not supported. Other pins are supported.
		} else {
			super.initializePin(pinSource, binding);
		}
	}

	@Override
	protected boolean cutUnusedTags(String id) {
		// Only the Enable(NoiseA) id is decided here. It returns true in the 64-pin channel-1 case
		// and false otherwise, and all other ids use the parent rule.
		if (id.equals("Enable(NoiseA)")) {
			if (64 == pinCount
					&& chanNo.equals("1")) {
				return true;
			} else {
				return false;
			}
		} else {
			return super.cutUnusedTags(id);
		}
	}

}
