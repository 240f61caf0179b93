/*
 * Panel factory bound to an allocatable; it hands back the RX13T settings panel whenever the
 * framework asks for a composite.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TNMCompositeSource extends AbstractCompositeSource {

	public RX13TNMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new RX13TNMComposite under the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX13TNMComposite(parent, style);
	}
}
