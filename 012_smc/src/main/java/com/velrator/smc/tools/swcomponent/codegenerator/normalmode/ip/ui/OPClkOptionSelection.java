/*
 * Syncs one of the four noise option checkboxes, A to D, with its option. It picks the pair by
 * comparing this listener against the composite's stored listener fields, then re-evaluates the
 * noise clock controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPClkOptionSelection implements IOptionSelectionListener {
	private NMComposite nm;
	public OPClkOptionSelection(NMComposite nmCom){
		nm = nmCom;
	}
	
	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(nm.optNoiseASelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optNoiseA, nm.chkNoiseA);
		} else if (this.equals(nm.optNoiseBSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optNoiseB, nm.chkNoiseB);

		} else if (this.equals(nm.optNoiseCSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optNoiseC, nm.chkNoiseC);

		} else if (this.equals(nm.optNoiseDSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optNoiseD, nm.chkNoiseD);
		}
		
		// Runs after the branches even when no stored listener matches this instance.
		nm.enableNoiseClk();
	}
}
