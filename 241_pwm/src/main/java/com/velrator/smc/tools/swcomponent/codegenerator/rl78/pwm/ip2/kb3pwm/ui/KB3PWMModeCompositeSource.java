/*
 * Supplies the settings page for the KB3 PWM mode: the source is built around an allocatable
 * handed to the base class, and each request creates a new KB3PWMModeComposite with the given
 * parent and style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class KB3PWMModeCompositeSource extends AbstractCompositeSource
{
	public KB3PWMModeCompositeSource(Allocatable alloc)
	{
		super(alloc);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int swtStyle)
	{
		return new KB3PWMModeComposite(parent, swtStyle);
	}
}
