package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F22ResetSynPWMComposite extends ResetSynPWMComposite
{
	public F22ResetSynPWMComposite(Composite parent, int style)
    {
    	super(parent, style);
    }

	@Override
	protected void initializeUI()
	{
		// The base method creates the labels, so it must run before they can be disposed.
		super.initializeUI();
		/* Remove the slow clock warning labels created by the base UI. */
		lblSlowWarningC0.dispose();
		lblSlowWarningD1.dispose();
	}
}
