/*
 * Ties an RX23T SCISync allocatable to its panel. The superclass receives the allocatable, and
 * createCompositeInternal builds a new RX23TSCISyncComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX23T SCISync composite source.
 */
public class RX23TSCISyncCompositeSource extends AbstractCompositeSource {

	public RX23TSCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23TSCISyncComposite(parent, style);
	}
}
