/*
 * Builds the RX660 CSM panel on request: the allocatable goes to AbstractCompositeSource, and
 * createCompositeInternal makes the panel on the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.csm.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the UI composite for RX660CSM, which creates this source in initializeComposite.
 */
public class RX660CSMCompositeSource extends AbstractCompositeSource {

	public RX660CSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new composite; the allocatable is not passed to it here.
		return new RX660CSMComposite(parent, style);
	}

}
