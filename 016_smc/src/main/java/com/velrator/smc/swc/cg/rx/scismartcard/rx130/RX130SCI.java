/*
 * Reuses the parent's option setup, then masks the "DataDma" item of the "DataTx" and "DataRx"
 * options, so the super call must run first to create those options.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130SCI extends RX231SCI {

	protected String[] dataHndlOpts = { "DataTx", "DataRx" };

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		maskDMACItem(optionSource, dataHndlOpts);
	}
	
	protected void maskDMACItem(AllocatableOptionSource optionSource, String[] dataHndlOpts)
	{
		for(String optId : dataHndlOpts)
		{
			Option dataHndlOpt = optionSource.getOption(optId);
			// Options or items missing from the source are skipped instead of being dereferenced.
			if(dataHndlOpt != null && dataHndlOpt.getItem("DataDma") != null)
				dataHndlOpt.getItem("DataDma").setMasked(true);
		}
	}
}
