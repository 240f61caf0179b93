/*
 * Composite source for the per-unit pages: the allocatable goes to the base class, and each
 * createCompositeInternal call builds a new KB3SimulChildComposite with the caller's parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class KB3SimulChildCompositeSource extends AbstractCompositeSource {

	public KB3SimulChildCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new KB3SimulChildComposite(parent, style);
	}
}
