/*
 * Panel for a C1M TAUD PWM entry. It keeps the PWMComposite user interface and redirects only the
 * two child-adding hooks to static helpers of C1MTAUDPWM, passing this panel's allocatable and the
 * command number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.C1MTAUDPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDPWMComposite extends PWMComposite {

	

	public C1MTAUDPWMComposite(Composite parent, int style) {
		super(parent, style);
	}



	
	
	/**
	 * Delegates to C1MTAUDPWM.addChildRH850C1M with the inherited allocatable; cmdNo is passed
	 * through as given.
	 */
	@Override
	protected void addChildma(String cmdNo) {
		C1MTAUDPWM.addChildRH850C1M(this.getAllocatable(),cmdNo);

	}



	/**
	 * Same pattern as addChildma, but goes through C1MTAUDPWM.addslaveildRH850C1M.
	 */
	@Override
	protected void addChildslave(String cmdNo) {
		C1MTAUDPWM.addslaveildRH850C1M(this.getAllocatable(), cmdNo);

	}


}
