/*
 * Factory hook for the base composite source. The base keeps the allocatable, and
 * createCompositeInternal builds the panel class from this same package under the given parent and
 * SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231SSMCompositeSource extends AbstractCompositeSource {

	public RX231SSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call returns a new panel instance.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231SSMComposite(parent, style);
	}
}
