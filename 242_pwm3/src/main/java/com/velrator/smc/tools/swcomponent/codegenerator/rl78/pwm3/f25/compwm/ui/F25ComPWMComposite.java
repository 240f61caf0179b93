/*
 * Provides the F25 complementary PWM settings panel: the base panel with its two slow-warning
 * labels hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F25ComPWMComposite extends ComPWMComposite
{
	
	public F25ComPWMComposite(Composite parent, int style)
	{
		super(parent, style);
		
	}
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		
		// Runs after the base UI is built, so it overrides any visibility the base gave these
		// labels.
		lblSlowWarningC0.setVisible(false);
		lblSlowWarningD1.setVisible(false);
	}
}
