/*
 * Extended complementary PWM panel for this group: after the inherited slow mode group is built,
 * its two message labels are set to empty text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui.ExtendComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F22ExComPWMComposite extends ExtendComPWMComposite 
{
	public F22ExComPWMComposite(Composite parent,int style)
    {
        super(parent, style);
    }
	
	@Override
	protected void grpSlowMode()
	{
	    // Clearing the labels after the inherited call leaves them empty, whatever text that call
	    // sets.
	    super.grpSlowMode();
	    lblSCKMessage.setText("");
	    lblSOMessage_1.setText("");
	}
}
