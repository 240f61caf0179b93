/*
 * Works like the internal noise listener but for the external noise options A to D. It finds which
 * stored listener field this instance is, syncs that checkbox, and always re-evaluates the
 * external noise clock controls afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPExtClkOptionSelection implements IOptionSelectionListener {
	private NMComposite nm;
	public OPExtClkOptionSelection(NMComposite nmCom){
		nm = nmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(nm.optExtNoiseASelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optExtNoiseA, nm.chkExtNoiseA);
		} else if (this.equals(nm.optExtNoiseBSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optExtNoiseB, nm.chkExtNoiseB);

		} else if (this.equals(nm.optExtNoiseCSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optExtNoiseC, nm.chkExtNoiseC);

		} else if (this.equals(nm.optExtNoiseDSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optExtNoiseD, nm.chkExtNoiseD);
		}
		
		// Called whether or not a branch matched.
		nm.enableExtNoiseClk();
	}
}
