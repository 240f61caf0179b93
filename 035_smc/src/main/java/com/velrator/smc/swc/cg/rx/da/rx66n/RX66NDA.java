/*
 * Specializes the RX72M DA component for RX66N, mainly by disabling more options on 100-pin
 * packages and by supplying its own settings panel.
 */
package com.velrator.smc.swc.cg.rx.da.rx66n;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.da.rx66n.ui.RX66NDACompositeSource;
import com.velrator.smc.swc.cg.rx.da.rx72m.RX72MDA;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX66NDA extends RX72MDA {
	
	/**
	 * Options disabled only on a 100-pin package: the DA0 channel, its amplifier and the
	 * conversion control setting.
	 */
	protected String[] disOpts100pin = {
			"EnableDA0",
			"EnableDA0Amp",
			"DAConverControl"
	};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX66NDACompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option){
		ISMCProject smcProject= this.getAllocator().getContext().getProject();
		// The pin count comes from the allocator's context project. On a 100-pin part the three
		// options above are disabled, then the parent still disables VRefSelect, so both lists
		// apply.
		if(getPinCounts(smcProject).intValue() == 100){
			disableOption(option, disOpts100pin);
		}
		super.initializeOption(option);
	}
}
