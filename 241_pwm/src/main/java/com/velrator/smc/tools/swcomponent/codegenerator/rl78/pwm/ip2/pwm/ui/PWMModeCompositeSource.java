/*
 * Supplies the PWM mode settings panel. The constructor hands the allocatable to the base source,
 * and createCompositeInternal builds a PWMModeComposite under the given SWT parent with the given
 * style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source that creates the {@link PWMModeComposite} for the allocatable.
 */
public class PWMModeCompositeSource extends AbstractCompositeSource
{
    public PWMModeCompositeSource(Allocatable explorable)
    {
        super(explorable);
    }

	/**
	 * Each call returns a new composite. As an SWT child widget, it is disposed together with its
	 * parent.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PWMModeComposite(parent,style);
	}

	

}
