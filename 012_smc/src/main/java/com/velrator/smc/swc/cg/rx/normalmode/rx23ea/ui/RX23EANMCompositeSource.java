/*
 * Panel factory bound to an allocatable; RX23EAMTU hands it out as its composite source, and it
 * builds the RX23EA settings panel on request.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EANMCompositeSource extends AbstractCompositeSource {

	public RX23EANMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new RX23EANMComposite under the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EANMComposite(parent, style);
	}
}
