/*
 * Settings panel for the TAUD unit; its add actions build master and slave children with the
 * static helpers of F1KHTAUDTrianglePWMDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.F1KHTAUDTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHPWMDTComposite extends  TPWMDTComposite{

	public F1KHPWMDTComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildma(String cmdNo) {
		F1KHTAUDTrianglePWMDT.addChildRH850F1kh(getAllocatable(),cmdNo);

	}
	@Override
	protected void addChildslave(String cmdNo) {
		F1KHTAUDTrianglePWMDT.addslaveildRH850F1kh(getAllocatable(),cmdNo);

	}

}
