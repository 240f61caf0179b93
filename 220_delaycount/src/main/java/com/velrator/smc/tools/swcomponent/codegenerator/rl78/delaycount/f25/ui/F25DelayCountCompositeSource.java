/*
 * Supplies the F25 delay-count settings page. It passes the allocatable to the inherited composite
 * source and overrides the creation hook, so each request builds a new F25DelayCountComposite
 * under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25DelayCountCompositeSource extends DelayCountCompositeSource {
	
	public F25DelayCountCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new F25DelayCountComposite(parent, style);
	}	

}
