/*
 * Supplies the composite source for this phase counting page: it passes the allocatable to the
 * base class and, when the UI is built, creates a PCMComposite under the given parent with the
 * given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PCMCompositeSource extends AbstractCompositeSource {

	public PCMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PCMComposite(parent, style);
	}
}
