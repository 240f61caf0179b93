/*
 * Narrows the inherited normal-mode panel. The constructor disposes two label/combo pairs that the
 * superclass creates, and createADSMset builds nothing. After the base initialization, each noise
 * checkbox or the noise clock group is hidden or disposed when its option is null.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui.NMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671NMComposite extends NMComposite {

	public RX671NMComposite(Composite parent, int style) {
		super(parent, style);
		lblNMInt1.dispose();
		cmbNMInt1.dispose();
		lblNMInt2.dispose();
		cmbNMInt2.dispose();		
	}

	@Override
	protected void createADSMset() {		
	}
	
	@Override
	protected void disposeADset() {
		super.disposeADset();
		// The A/D settings group is removed only for the MTU8 resource, in addition to whatever
		// the superclass disposes.
		if( "MTU8".equals(this.resource) ) grpADset.dispose();
	}
	
	@Override
	protected void initializeUI() {	
		super.initializeUI();
		if(optNoiseA == null) chkNoiseA.setVisible(false);
		if(optNoiseB == null) chkNoiseB.setVisible(false);
		if(is4Pin){
			if(optNoiseC == null) chkNoiseC.setVisible(false);
			if(optNoiseD == null) chkNoiseD.setVisible(false);
		}
		if(optNoiseClk == null) grpNoiseClk.dispose();
	}
}
