/*
 * Adapts the shared pulse-output panel to the allocated channel by disposing the widgets that do
 * not apply, then lets the base class build the rest.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.PulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TAUPulseOutputComposite extends PulseOutputComposite {


	public G24TAUPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI() {
		// Input widgets are kept only when the allocator's first-level channel is exactly "0";
		// with the literal on the left, a null channel also disposes them.
		if(!"0".equals(getAllocatable().getAllocator().getChannelLevel1())){
			this.lblInput.dispose();
			this.cmbInput.dispose();
			this.lblSet.dispose();
		}
		
		if(getAllocatable().getChannel(ChannelLevel.Level1).equals("2")){
			this.btslave1.dispose();
			this.btslave2.dispose();
		}
		
		// Called last, so every disposal above has already happened when the base initialization
		// runs.
		super.initializeUI();
	}
	
}
