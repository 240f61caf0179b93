/*
 * Creates the delay-count panel for the composite framework. It passes the allocatable to the base
 * class and builds a DelayCountComposite on each createCompositeInternal call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DelayCountCompositeSource extends AbstractCompositeSource
{
	public DelayCountCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe) ;
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new DelayCountComposite(parent, style) ;
	}
}
