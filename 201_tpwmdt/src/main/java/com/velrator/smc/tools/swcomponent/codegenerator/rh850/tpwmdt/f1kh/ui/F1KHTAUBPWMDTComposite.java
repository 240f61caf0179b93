/*
 * Settings panel for the TAUB unit: it adds children through F1KHTAUBTrianglePWMDT's helpers and
 * hides the baud field when its option is missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.F1KHTAUBTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUBPWMDTComposite extends TPWMDTComposite{

	public F1KHTAUBPWMDTComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void addChildma(String cmdNo) {
		F1KHTAUBTrianglePWMDT.addChildRH850F1kh(getAllocatable(),cmdNo);

	}
	@Override
	protected void addChildslave(String cmdNo) {
		  F1KHTAUBTrianglePWMDT.addslaveildRH850F1kh(getAllocatable(),cmdNo);

	}
	@Override
	protected void initializeUI() {
		// Base setup runs first and disposal follows, the reverse of the order in
		// F1KHSlaveComosite.
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optBauevalue = options.getOption("Bauevalue");
		// Without a "Bauevalue" option, both the baud text field and its label are disposed, so
		// neither shows.
		if (optBauevalue == null) {
			this.textBaud.dispose();
			this.lblBaud.dispose();
		}
	}
}
