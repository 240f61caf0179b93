/*
 * Settings panel for a timer unit that adds master and slave children through the static helpers
 * of the TAUB or TAUD unit class. The helper is chosen from the substring found in the panel's
 * allocatable id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.F1KHTAUBOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.F1KHTAUDOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.OneShotPulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHOneShotPulseOutputComposite extends OneShotPulseOutputComposite {

	public F1KHOneShotPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void addChildma(String cmdNo) {
		// TAUB is tested first, so an id containing both substrings goes to the TAUB helper. An id
		// with neither substring adds no child.
		if(getAllocatable().getId().contains("TAUB")){
			F1KHTAUBOneShotPulseOutput.addChildRH850F1KH(getAllocatable(), cmdNo);
		}else if(getAllocatable().getId().contains("TAUD")){
			F1KHTAUDOneShotPulseOutput.addChildRH850F1KH(getAllocatable(), cmdNo);
		}
	}
	
	@Override
	protected void addChildslave(String cmdNo) {
		// Uses the same dispatch as addChildma, but calls the slave helpers with the same cmdNo.
		if(getAllocatable().getId().contains("TAUB")){
			F1KHTAUBOneShotPulseOutput.addslaveildRH850F1KH(getAllocatable(), cmdNo);
		}else if(getAllocatable().getId().contains("TAUD")){
			F1KHTAUDOneShotPulseOutput.addslaveildRH850F1KH(getAllocatable(), cmdNo);
		}
	}

}
