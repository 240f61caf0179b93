/*
 * Composite source for C1M delay counts. It passes the allocatable to the ip2
 * DelaycountCompositeSource and overrides the factory so the panel it creates is a
 * C1MDelaycountComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2.ui.DelaycountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MDelaycountCompositeSource extends DelaycountCompositeSource 
{

	public C1MDelaycountCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) 
	{
		return new C1MDelaycountComposite(parent, style);
	}

	
}
