/*
 * Builds the phase-counting UI composite for an allocatable, which is passed only to the base
 * class. Each createCompositeInternal call returns a new PhaseCountingComposite for the given
 * parent widget and index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PhaseCountingCompositeSource extends AbstractCompositeSource
{
	public PhaseCountingCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int index) {
		return new PhaseCountingComposite(parent,index);
	}
}
