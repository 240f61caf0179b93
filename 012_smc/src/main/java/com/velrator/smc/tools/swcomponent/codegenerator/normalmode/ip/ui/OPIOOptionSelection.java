/*
 * Reacts to changes of the four I/O options, A to D, of an NMComposite. It picks the handler by
 * comparing itself with the composite's stored listener fields. Each handler syncs its combo,
 * reapplies the TGR-dependent item list, updates the noise checkboxes that depend on the
 * selection, and ends by refreshing the counter clock and noise clock enables.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPIOOptionSelection implements IOptionSelectionListener {
	/**
	 * Scratch result shared by the A and B handlers and recomputed before each use.
	 */
	private boolean cond1;
	
	private NMComposite nm;
	public OPIOOptionSelection(NMComposite nmCom) {
		nm = nmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(nm.optIOASelectionChanged)) {
			optIOAChanged();
		} else if (this.equals(nm.optIOBSelectionChanged)) {
			optIOBChanged();
		} else if (this.equals(nm.optIOCSelectionChanged)) {
			optIOCChanged();
		} else if (this.equals(nm.optIODSelectionChanged)) {
			optIODChanged();
		}
	}
	
	protected void optIOAChanged() {
		UIConstants.changeCmbOptionSelection(nm.optIOA, nm.cmbIOA);
		nm.updateIObyTGRSel(nm.optIOA, nm.optTgra, nm.itemsIOA, nm.cmbIOA, nm.elblIOA);
		
		// True for ids containing "In" but none of "MTU", "RA" or "Dis", e.g. "InF" gives true and
		// "InMTU1" gives false.
		cond1 = nm.optIOA.getSelection().getId().contains("In") &&
				!nm.optIOA.getSelection().getId().contains("MTU") && 
				!nm.optIOA.getSelection().getId().contains("RA") &&
				!nm.optIOA.getSelection().getId().contains("Dis");  
		if (nm.optNoiseA != null) {
			if (nm.optIOB!= null) {
				// Noise A is also enabled when the B option selects an id containing "InA".
				nm.chkNoiseA.setEnabled(cond1 || nm.optIOB.getSelection().getId().contains("InA"));
			} else {
				nm.chkNoiseA.setEnabled(cond1 );
			}
		}
		nm.refreshCounterClk();
		nm.enableNoiseClk();
	}
	
	protected void optIOBChanged() {
		UIConstants.changeCmbOptionSelection(nm.optIOB, nm.cmbIOB);
		nm.updateIObyTGRSel(nm.optIOB, nm.optTgrb, nm.itemsIOB, nm.cmbIOB, nm.elblIOB);
		
		if (nm.optNoiseB != null) {
			// Noise B needs an "In" id that contains none of "MTU", "RC" or "InA".
			nm.chkNoiseB.setEnabled(nm.optIOB.getSelection().getId().contains("In") &&
					!nm.optIOB.getSelection().getId().contains("MTU") && !nm.optIOB.getSelection().getId().contains("RC")
					&& !nm.optIOB.getSelection().getId().contains("InA"));
		}
		cond1 = nm.optIOA.getSelection().getId().contains("In") &&
				!nm.optIOA.getSelection().getId().contains("MTU") &&
				!nm.optIOA.getSelection().getId().contains("RA") &&
				!nm.optIOA.getSelection().getId().contains("Dis"); 
		// For TPU the noise A checkbox depends on the B selection too, so it is recomputed here.
		if("TPU".equals(nm.ip)){
			if(nm.optNoiseA != null) {
				nm.chkNoiseA.setEnabled(cond1|| nm.optIOB.getSelection().getId().contains("InA"));
			} 
		}
		// The label shows only for the exact id "InMTU1".
		nm.lblTpuCount.setVisible("InMTU1".equals(nm.optIOB.getSelection().getId()));
		nm.refreshCounterClk();
		nm.enableNoiseClk();
	}
	
	protected void optIOCChanged() {
		UIConstants.changeCmbOptionSelection(nm.optIOC, nm.cmbIOC);
		nm.updateIObyTGRSel(nm.optIOC, nm.optTgrc, nm.itemsIOC, nm.cmbIOC, nm.elblIOC);
		nm.enChkNoisC();
		nm.refreshCounterClk();
		nm.enableNoiseClk();
	}
	
	protected void optIODChanged() {
		UIConstants.changeCmbOptionSelection(nm.optIOD, nm.cmbIOD);
		
		nm.updateIObyTGRSel(nm.optIOD, nm.optTgrd, nm.itemsIOD, nm.cmbIOD, nm.elblIOD);
		
		nm.enChkNoisD();
		
		// For TPU the C noise checkbox is re-evaluated as well when D changes.
		if("TPU".equals(nm.ip)) {
			nm.enChkNoisC();
		}
		nm.refreshCounterClk();
		nm.enableNoiseClk();
	}
}
