/*
 * Binds C1M TAUJ allocatables to their panel by passing the allocatable to the inherited composite
 * source. It overrides the factory hook to return a C1MTAUJInputPDComposite built with the
 * caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of TAUJ
 *
 */
public class C1MTAUJInputPDCompositeSource extends
		InputPositionDetectionCompositeSource {

	public C1MTAUJInputPDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MTAUJInputPDComposite(parent, style);
	}
}
