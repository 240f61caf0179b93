/*
 * Creates the RX26T SCI composite for a given allocatable by handing the allocatable to the base
 * source and overriding only which composite class gets built.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TSCICompositeSource extends AbstractCompositeSource {
	public RX26TSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX26TSCIComposite(parent, style);
	}
}
