/*
 * Creates the RX23EB AFE panel on demand for the component framework, passing along the
 * allocatable it was constructed with.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source
 * 
 */
public class RX23EBAFECompositeSource extends AbstractCompositeSource {

	public RX23EBAFECompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new composite bound to the same allocatable.
		return new RX23EBAFEComposite(parent, style, getAllocatable());
	}
}
