/*
 * Hands the allocatable to the base source and, when a panel is requested, creates a
 * SlaveComposite for the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SlaveCompositeSource extends AbstractCompositeSource {

	public SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on each call, with the caller's style passed through unchanged.
		return new SlaveComposite(parent, style);
	}

}
