/*
 * Supplies the settings panel for F22 ResetSynPWM and keeps everything else from
 * ResetSynPWMCompositeSource. Only the panel class changes: it is F22ResetSynPWMComposite, whose
 * UI disposes the base's two slow-clock warning labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22ResetSynPWMCompositeSource extends ResetSynPWMCompositeSource
{
	public F22ResetSynPWMCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) 
	{
		// Returning the subclass here is what lets its initializeUI override take effect on the
		// created panel.
		return new F22ResetSynPWMComposite(parent, style);
	}
}
