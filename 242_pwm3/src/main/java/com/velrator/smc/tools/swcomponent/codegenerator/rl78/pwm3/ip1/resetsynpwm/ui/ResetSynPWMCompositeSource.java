/*
 * Supplies a ResetSynPWMComposite, built with the given parent and SWT style, as the concrete
 * composite for this source; the allocatable is only passed on to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ResetSynPWMCompositeSource extends AbstractCompositeSource {
	public ResetSynPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ResetSynPWMComposite(parent, style);
	}
}
