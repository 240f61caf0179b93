/*
 * Extends the RX130 comparator B component for RX140 and supplies its own composite source. The
 * OutputEnable and Polarity options are masked when the device has 32 pins, or 48 pins with
 * level-0 channel "0". RX140CMPBComposite applies the same test to drop its output group.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx140;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.cmp.rx140.ui.RX140CMPBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.RX130CMPB;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

@SuppressWarnings("restriction")
public class RX140CMPB extends RX130CMPB {
	
	public RX140CMPB() {
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140CMPBCompositeSource(this);
	}
	
	protected void maskdiff(AllocatableOptionSource options, ISMCProject project){
		int pin = 0;
		pin = getPinCounts(project);
		// equalsIgnoreCase on the literal lets a null channel simply fail the test. Any other pin
		// count leaves both options unmasked.
		if(pin == 32 || ((pin == 48) && "0".equalsIgnoreCase(getChannel(ChannelLevel.Level0)))){		
			Option temp = options.getAnyOption("OutputEnable");		
			temp.setMasked(true);			
			temp = options.getAnyOption("Polarity");
			temp.setMasked(true);
		}
	}

	
}
