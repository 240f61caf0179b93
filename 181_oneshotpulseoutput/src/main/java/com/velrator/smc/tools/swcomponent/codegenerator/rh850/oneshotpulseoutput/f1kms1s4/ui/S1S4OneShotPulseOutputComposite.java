/*
 * UI composite for the unit allocatable that routes requests to add master or slave channels to
 * the static helpers of the matching unit class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.S1S4TAUBOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.S1S4TAUDOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.OneShotPulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4OneShotPulseOutputComposite extends OneShotPulseOutputComposite {
	public S1S4OneShotPulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildma(String cmdNo) {
		// Routing uses a substring of the allocatable id, and TAUB is checked first. An id
		// containing neither adds no child.
		if (this.getAllocatable().getId().contains("TAUB")) {
			S1S4TAUBOneShotPulseOutput.addChildRH850F1KM(this.getAllocatable(), cmdNo);
		} else if (this.getAllocatable().getId().contains("TAUD")) {
			S1S4TAUDOneShotPulseOutput.addChildRH850F1KM(this.getAllocatable(), cmdNo);
		}
	}

	@Override
	protected void addChildslave(String cmdNo) {
		// Mirrors addChildma for slave channels, passing cmdNo through as the child's Level1
		// channel.
		if (this.getAllocatable().getId().contains("TAUB")) {
			S1S4TAUBOneShotPulseOutput.addslaveildRH850F1KM(this.getAllocatable(), cmdNo);
		} else if (this.getAllocatable().getId().contains("TAUD")) {
			S1S4TAUDOneShotPulseOutput.addslaveildRH850F1KM(this.getAllocatable(), cmdNo);
		}
	}
}
