/*
 * Extends the inherited option setup by masking the DataDma item in each option named in
 * selectedOptions, so DMA selection is marked masked for the DataTx and DataRx options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23TSCI extends RX231SCI {
	// Options whose DataDma item gets masked.
	protected String[] selectedOptions = new String[] { "DataTx", "DataRx"};

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Masking runs on the finished parent result, and any option or DataDma item that is
		// missing is skipped, so an empty array masks nothing.
		AllocatableOptionSource optionSource = super.initializeOptions();
		for(String option :selectedOptions){
			maskDMACItem(optionSource, option);
		}
		return optionSource;
	}
	
	protected void maskDMACItem(AllocatableOptionSource optionSource, String option) {
		Option disOption = optionSource.getOption(option);
		if(disOption != null && disOption.getItem("DataDma") != null ) {
			 disOption.getItem("DataDma").setMasked(true);
		}		
	}
}
