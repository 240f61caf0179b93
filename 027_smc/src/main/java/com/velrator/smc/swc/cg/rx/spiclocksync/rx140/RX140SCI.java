/*
 * Adapts the RX231 SCI component for the RX140. After the parent's option setup it masks the DMA
 * item of the DataTx and DataRx options, and it fixes the DMAC_DTC tag to DTC.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * [RX1xx] SCIn
 * 
 */
public class RX140SCI extends RX231SCI{
	
	protected void deviceInitializeOption(Option option) {
		super.deviceInitializeOption(option);
		String optid = option.getId();
		if(optid.equals("DataTx") || optid.equals("DataRx")){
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

}
