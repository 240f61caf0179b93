/*
 * RX231 SCI component adapted for RX23T. The "DataDma" item is masked on both the "DataTx" and
 * "DataRx" options, and the "DMAC_DTC" tag is set to "DTC" before the base class initializes tags.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TSCI extends RX231SCI {
	@Override
	protected void deviceInitializeOption(Option opt) {
		super.deviceInitializeOption(opt);

		String optID = opt.getId();
		if(optID.equals("DataTx") || optID.equals("DataRx")) {
			opt.getItem("DataDma").setMasked(true);
		}
	}

    @Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding tag) {
        // With the literal first, a null tag id yields false instead of throwing.
        if("DMAC_DTC".equals(tag.getId())){
            tag.setValue("DTC");
        }
        
        super.initializeTag(tagSource, tag);
	}
}
