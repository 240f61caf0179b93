/*
 * Chooses which GPT settings panel to build by reading the selected value of the context filter
 * option whose id is "Mode", then creating the matching IP1 composite under the given parent and
 * style. The filter search runs before the switch, and any mode it does not recognise, including
 * no "Mode" option at all, produces the saw-wave PWM panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.AbstractGPTIP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.SawOneShotIP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.SawPWMIP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.TrianglePWM1IP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.TrianglePWM2IP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui.TrianglePWM3IP1Composite;

import org.eclipse.swt.widgets.Composite;

public class RX64MGPTCompositeSource extends AbstractCompositeSource {
	public RX64MGPTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		String filterName = "Mode";
        String modeName = "";
        
		// Option ids are matched ignoring case and the first match wins; if none matches, modeName
		// stays empty.
		for (FilterOption item : this.getAllocatable().getAllocator().getContext().getFilter().getOptions())
        {
            if (filterName.equalsIgnoreCase(item.getId()))
            {
                modeName = item.getSelection().getId();
                break;
            }
        }
		
		AbstractGPTIP1Composite abstractGPTIP1Composite;
        
        // Unlike the id lookup above, these cases match case-sensitively, so "trianglepwm1" would
        // fall through to the default saw PWM panel.
        switch (modeName) {
        case "TrianglePwm1":
        	abstractGPTIP1Composite = new TrianglePWM1IP1Composite(parent,style);
        	break;
        case "TrianglePwm2":
        	abstractGPTIP1Composite = new TrianglePWM2IP1Composite(parent,style);
        	break;
        case "TrianglePwm3":
        	abstractGPTIP1Composite = new TrianglePWM3IP1Composite(parent,style);
        	break;
        case "SawOneShotMode":
        	abstractGPTIP1Composite = new SawOneShotIP1Composite(parent,style);
        	
        	break;
        default:
        	abstractGPTIP1Composite = new SawPWMIP1Composite(parent,style);
            break;
        }
        
		return abstractGPTIP1Composite;
	}
}
