/*
 * Adapts the inherited timer channel definition: it supplies its own panel source, masks the
 * second trigger option pair, reshapes the AdSrc0 choices, and drops the matching sync and pin
 * bindings. Each hook checks an id and then either adjusts the parent's result or skips the parent
 * step for that binding. The package-based masking of the parent is switched off by an empty
 * override.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23t;

import com.velrator.smc.swc.cg.rx.pcm.rx23t.ui.RX23TMTUCompositeSource;
import com.velrator.smc.swc.cg.rx.pcm.rx24t.RX24TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX23TMTU extends RX24TMTU
{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23TMTUCompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option)
	{
		super.initializeOption(option);

		// Both the source option and the enable option for index 1 are masked, which hides the
		// whole second set.
		if(option.getId().equals("AdSrc1") || option.getId().equals("ADSM1"))
		{
			option.setMasked(true);
		}
		// AdSrc0 gains one static item and has eleven inherited items masked.
		if(option.getId().equals("AdSrc0"))
		{
			//add TRG4AorBN[TGRA_4 or TGRB_4]
			StaticItem itm = new StaticItem();
			itm.setId("TRG4AorBN");
			itm.setName(Messages.Text_itmTRG4AorBN);
			// The new item is enabled when it is created and needs no further condition to be
			// selectable.
			itm.setEnabled(true);
			option.addValue(itm);

			//mask tgr6,7,9,0 item in Option AdSrc0
			option.getItem("TRGA6N").setMasked(true);
			option.getItem("TRGA7N").setMasked(true);
			option.getItem("TRG7AN").setMasked(true);
			option.getItem("TRG7BN").setMasked(true);
			option.getItem("TRG7ABN").setMasked(true);
			option.getItem("TRGA9N").setMasked(true);
			option.getItem("TRG9N").setMasked(true);
			option.getItem("TRG9AEN").setMasked(true);
			option.getItem("TRG0AEN").setMasked(true);
			option.getItem("TRGA09N").setMasked(true);
			option.getItem("TRG09N").setMasked(true);
		}
	}

	@Override
	protected void maskPackageDiffereces(Option option)
	{
		//The package masking of RX24T is skipped for RX23T.
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
	{
		// Cut two bindings synADSM1, synAdSrc1.
		if (!"synAdSrc1".equals(synBinding.getId()) && !"synADSM1".equals(synBinding.getId())) {
			super.initializeSyn(synSource, synBinding);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// Cut a binding ADSM1.
		if (!"ADSM1".equals(binding.getId())) {
			super.initializePin(pinSource, binding);
		}
	}

}
