/*
 * Settings panel on NMComposite with the widgets the RX23EA MTU leaves out removed. It disposes
 * the interrupt priority controls, the external clock and sync clear groups and the TRG0N check
 * box. It also removes the AD delay controls on every resource except MTU4.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui.NMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EANMComposite extends NMComposite {

	public RX23EANMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// Priority widgets are disposed only after super has built the option area, so they
		// already exist at that point.
		super.initializeOption();
		disposeIntPrio();
	}

	/**
	 * Empty, so no ADSM widgets are created for this panel.
	 */
	@Override
	protected void createADSMset() {
	}

	@Override
	protected void disposeExtClk() {
		grpExtClk.dispose();
	}

	@Override
	protected void disposeSynClr() {
		grpSynClr.dispose();
	}

	@Override
	protected void disposeADset() {
		// Mirrors maskADSetting: the AD delay controls stay only when the resource is MTU4.
		if (!"MTU4".equals(resource)) { //$NON-NLS-1$
			disposeADdelay();
		}
		chkTRG0N.dispose();
	}


	/**
	 * Removes the label and combo for priorities A to F and V.
	 */
	protected void disposeIntPrio() {
		lblPrioA.dispose();
		cmbPrioA.dispose();
		lblPrioB.dispose();
		cmbPrioB.dispose();
		lblPrioC.dispose();
		cmbPrioC.dispose();
		lblPrioD.dispose();
		cmbPrioD.dispose();

		lblPrioE.dispose();
		cmbPrioE.dispose();
		lblPrioF.dispose();
		cmbPrioF.dispose();

		lblPrioV.dispose();
		cmbPrioV.dispose();
	}

}
