/*
 * Settings panel for the U2C triangle PWM unit. Its addChildma and addChildslave overrides create
 * a master or slave child under the panel's own allocatable through the static helpers of
 * U2CTAUDTrianglePWMDT, the same types used for default children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.U2CTAUDTrianglePWMDT;

import org.eclipse.swt.widgets.Composite;

public class U2CPWMDTComposite extends TPWMDTComposite{

	public U2CPWMDTComposite(Composite parent, int style) {
		super (parent, style);
	}
	
	@Override
	protected void addChildma(String cmdNo) {
		U2CTAUDTrianglePWMDT.addChildRH850U2C(this.getAllocatable(), cmdNo);
	}

	@Override
	protected void addChildslave(String cmdNo) {
		U2CTAUDTrianglePWMDT.addslaveildRH850U2C(this.getAllocatable(), cmdNo);
	}
}
