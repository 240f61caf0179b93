/*
 * Connects a PWM-mode allocatable to its editor page: it hands the allocatable to the base source
 * and builds a KB3PWMModeComposite each time createCompositeInternal is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class KB3PWMModeCompositeSource extends AbstractCompositeSource 
{
	public KB3PWMModeCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * Creates a new composite on every call and passes the parent and index through unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int index)
	{
		return new KB3PWMModeComposite(parent,index);
	}
}
