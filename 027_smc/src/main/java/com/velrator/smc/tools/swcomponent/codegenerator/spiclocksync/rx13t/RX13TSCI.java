/*
 * Configures the RX13T SCI clock-synchronous channel by reusing RX231SCI and changing three steps.
 * Its settings page comes from RX13TSCICompositeSource, the DataDma item is masked for the DataTx
 * and DataRx options, and the DMAC_DTC tag is fixed to DTC.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t.ui.RX13TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX13TSCI extends RX231SCI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX13TSCICompositeSource(this);
    }
    
	/**
	 * Masks the DMA choice for the transmit/receive data options.
	 */
	@Override
	protected void deviceInitializeOption(Option option) {
		// The parent setup runs first, so the DataDma masking is applied on top of the RX231
		// handling of the same option.
		super.deviceInitializeOption(option);
		String id = option.getId();
		
		if(id.equals("DataTx") || id.equals("DataRx")) {
			option.getItem("DataDma").setMasked(true);
		}

	}

	/**
	 * Data transfer always uses the DTC.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		tagSource.getTag("DMAC_DTC").setValue("DTC");
	}
}
