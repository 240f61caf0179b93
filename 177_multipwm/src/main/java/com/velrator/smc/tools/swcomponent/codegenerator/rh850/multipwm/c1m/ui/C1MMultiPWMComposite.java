/*
 * A multi-PWM composite that routes its two add-child actions to static helpers in
 * C1MTAUDMultiPWM. Each call passes this composite's allocatable together with the command number
 * it received.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.C1MTAUDMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MULTIPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiPWMComposite extends MULTIPWMComposite {

	public C1MMultiPWMComposite(Composite parent, int style) 
	{
		super(parent, style);
	}

	/**
	 * Adds a master child by handing the command number and the current allocatable to
	 * addChildRH850C1M.
	 */
	@Override
	protected void addChildma(String cmdNo) 
	{
		C1MTAUDMultiPWM.addChildRH850C1M(getAllocatable(), cmdNo);
	}
	
	/**
	 * Adds a slave child by handing the command number and the current allocatable to
	 * addslaveildRH850C1M.
	 */
	@Override
	protected void addChildslave(String cmdNo) 
	{
	    C1MTAUDMultiPWM.addslaveildRH850C1M(getAllocatable(), cmdNo);
	}
	
	
}
