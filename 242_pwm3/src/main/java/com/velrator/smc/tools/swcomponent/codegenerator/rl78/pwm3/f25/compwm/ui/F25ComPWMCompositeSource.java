/*
 * Supplies the F25 complementary PWM allocatable with its settings panel, swapping only the
 * concrete composite that the base source creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25ComPWMCompositeSource extends ComPWMCompositeSource
{
	public F25ComPWMCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Returns the F25 panel, which hides the slow-warning labels, in place of the base
		// composite.
		return new F25ComPWMComposite(parent,style);
	}
}
