/*
 * Ties an RX24T SCISync allocatable to its panel. The superclass receives the allocatable, and
 * createCompositeInternal builds a new RX24TSCISyncComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX24T SCISync composite source.
 */
public class RX24TSCISyncCompositeSource extends AbstractCompositeSource {

	public RX24TSCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX24TSCISyncComposite(parent, style);
	}
}
