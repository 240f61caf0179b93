/*
 * Builds the settings composite for a component by finding the "Mode" filter in the allocator's
 * context, reading its selected option id and creating the matching triangle-PWM, saw one-shot or
 * saw-PWM composite. The filter lookup runs on each call, so the panel follows the mode selected
 * at that moment.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.SawOneShotIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.SawPWMIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.TrianglePWM1IP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.TrianglePWM2IP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.TrianglePWM3IP2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX66TGPTCompositeSource extends AbstractCompositeSource {

	public RX66TGPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Stays empty when no "Mode" filter exists, which sends the switch below to the saw-PWM
		// default.
		String mode = "";
		String filterName = "Mode";
		for(FilterOption item:getAllocatable().getAllocator().getContext().getFilter().getOptions()){
			// Filter ids match ignoring case, so "mode" also counts; the break keeps only the
			// first match.
			if(filterName.equalsIgnoreCase(item.getId())){
				mode = item.getSelection().getId();
				break;
			}
		}
		// String switch labels compare exactly, so a selection id of "trianglepwm1" matches no
		// case and falls to the default.
		switch(mode){
		case "TrianglePwm1":
			return new TrianglePWM1IP2Composite(parent,style);
		case "TrianglePwm2":
			return new TrianglePWM2IP2Composite(parent,style);
		case "TrianglePwm3":
			return new TrianglePWM3IP2Composite(parent,style);
		case "SawOneShotMode":
			return new SawOneShotIP2Composite(parent,style);
		}		
		
		// Any other or empty mode, for example "SawPwm" or "", gets the saw-PWM composite.
		return new SawPWMIP2Composite(parent,style);
	}

}
