/*
 * Links a CSM allocatable to its settings panel. The allocatable goes to the base source, and each
 * createCompositeInternal call builds a new RX24TCSMComposite on the given parent widget with the
 * given SWT style bits.
 */
package com.velrator.smc.swc.cg.rx.csm.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TCSMCompositeSource extends AbstractCompositeSource {

	public RX24TCSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		RX24TCSMComposite composite = new RX24TCSMComposite(parent, style);
		return composite;
	}

}
