/*
 * Composite source for F1KH delay counts, created by F1KHTAUDDelaycount with itself as the
 * allocatable. Its factory override makes the panel an F1KHDelaycountComposite built on the ip1
 * UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.ui.DelaycountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHDelaycountCompositeSource extends DelaycountCompositeSource
{

	public F1KHDelaycountCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) 
	{
		return new F1KHDelaycountComposite(parent, style);
	}

	
}
