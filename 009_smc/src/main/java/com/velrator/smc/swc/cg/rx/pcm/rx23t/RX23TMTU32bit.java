/*
 * 32-bit counterpart of RX23TMTU that applies the same option masks through helper calls on the
 * option source and skips the parent's TRG4AorBN masking. Unlike RX23TMTU, its sync and pin hooks
 * never call the parent. They filter by id and register each remaining binding themselves, and pin
 * bindings are first updated against the level-0 channel.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23t;

import com.velrator.smc.swc.cg.rx.pcm.rx24t.RX24TMTU32bit;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX23TMTU32bit extends RX24TMTU32bit
{

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		// Masks the whole index-1 option pair and then the same eleven AdSrc0 items that RX23TMTU
		// masks one by one.
		maskOptions(optionSource, "AdSrc1", "ADSM1");
		maskItems(optionSource, "AdSrc0",
				"TRGA6N",
				"TRGA7N",
				"TRG7AN",
				"TRG7BN",
				"TRG7ABN",
				"TRGA9N",
				"TRG9N",
				"TRG9AEN",
				"TRG0AEN",
				"TRGA09N",
				"TRG09N");
	}

	@Override
	protected void maskTRG4AorBN(AllocatableOptionSource optionSource)
	{
		// The TRG4AorBN masking of RX24T is skipped for RX23T.
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
	{
		if (isCutSyn(synBinding)) {
			return;
		}

		// A binding is added directly here without going through the parent's initializeSyn.
		synSource.addSynBinding(synBinding);
	}

	protected boolean isCutSyn(SynBinding binding)
	{
		// Only these two ids are cut; getId must be non-null because equals is called on it.
		if (binding.getId().equals("synADSM1") || binding.getId().equals("synAdSrc1")) {
			return true;
		}

		return false;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		if (isCutPin(binding)) {
			return;
		}

		// The binding is adjusted against the level-0 channel before it is registered, so the
		// stored binding already reflects that channel.
		Constants.updateMTIOCABinding(getChannel(ChannelLevel.Level0), binding);
		pinSource.addBinding(binding);
	}

	protected boolean isCutPin(PinBinding binding)
	{
		// Only the ADSM1 binding is cut; every other id is kept.
		if (binding.getId().equals("ADSM1")) {
			return true;
		} else {
			return false;
		}
	}

}
