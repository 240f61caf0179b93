/*
 * RX231 RSPI component adapted for RX23T. It masks the "DataDma" item of the "DataFx" option and
 * presets the "DMAC_DTC" tag to "DTC" before the base tag setup. It also attaches each child
 * command as an RX71MRSPICMD at channel level 1.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231RSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MRSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TRSPI extends RX231RSPI {

    @Override
	protected void deviceInitializeOption(Option opt) {
		// Base adjustments run first, and this mask is applied on top of them.
		super.deviceInitializeOption(opt);
		
        if(opt.getId().equals("DataFx")){
			opt.getItem("DataDma").setMasked(true);
		}
	}
	
    @Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding tag) {
        // The value is set before calling super, so the base initializeTag already sees "DTC";
        // other tags pass through untouched.
        if("DMAC_DTC".equals(tag.getId())){
            tag.setValue("DTC");
        }
        
        super.initializeTag(tagSource, tag);
	}
	
	/**
	 * Child CMD
	 */
	@Override
	public void addChildCMD(Allocatable parent, String chProCMD) {
		// Each call creates and adds a new child bound to the chProCMD channel.
		RX71MRSPICMD child = new RX71MRSPICMD();
		child.setChannel(ChannelLevel.Level1, chProCMD);
		parent.addChild(child);
	}

}
