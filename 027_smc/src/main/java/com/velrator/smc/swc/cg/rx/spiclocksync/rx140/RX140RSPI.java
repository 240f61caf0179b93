/*
 * Adapts the RX23EA RSPI component for the RX140. It replaces swap-byte masking with a no-op and
 * masks the DMA item of the DataFx option after the parent's setup. It also fixes the DMAC_DTC tag
 * to DTC and supplies the RX140 composite source for the settings UI.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx140.ui.RX140RSPICompositeSource;
import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.RX23EARSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * [RX1xx] RSPI
 * 		
 */

public class RX140RSPI extends RX23EARSPI{

	/**
	 * Left empty, so this class never masks the swap-byte option.
	 */
	protected void maskSwapByteOption(Option option) {
	
	}
	
	protected void deviceInitializeOption(Option option) {
		super.deviceInitializeOption(option);
		if(option.getId().equals("DataFx")){
			option.getItem("DataDma").setMasked(true);
		}
	}
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The value is set before delegating, so the superclass initializes the tag already
		// holding DTC.
		if(binding.getId().equals("DMAC_DTC")){
			binding.setValue("DTC");
		}
		super.initializeTag(tagSource, binding);
	}
	protected AbstractCompositeSource initializeComposite() {
		return new RX140RSPICompositeSource(this);
	}

}
