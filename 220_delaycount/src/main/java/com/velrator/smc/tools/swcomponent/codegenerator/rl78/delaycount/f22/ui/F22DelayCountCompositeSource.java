/*
 * Plugs the F22 panel into the delay-count composite machinery. The parent source is built around
 * the given allocatable, and its createCompositeInternal hook returns an F22DelayCountComposite
 * for the parent and style it receives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22DelayCountCompositeSource extends DelayCountCompositeSource {

	public F22DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new F22DelayCountComposite(parent, style);
	}

}
