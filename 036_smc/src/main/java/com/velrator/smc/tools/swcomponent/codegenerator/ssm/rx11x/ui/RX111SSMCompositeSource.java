/*
 * Factory hook for the base composite source. The base keeps the allocatable, and
 * createCompositeInternal builds this device's settings panel under the given parent and SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111SSMCompositeSource extends AbstractCompositeSource {

	public RX111SSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call returns a new panel instance.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX111SSMComposite(parent, style);
	}
}
