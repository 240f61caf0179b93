/*
 * Supplies the C1M DTC settings page: the base class is given the allocatable, and
 * createCompositeInternal makes a C1MDTCComposite in the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Composite source for C1M DTC
 * 
 */
public class C1MDTCCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor
	 * 
	 * @param f1kmAllocatable - DTC allocatable object
	 */
	public C1MDTCCompositeSource(Allocatable f1kmAllocatable) {
		super(f1kmAllocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is made on each call; the allocatable is held by the base class, not
		// passed here.
		return new C1MDTCComposite(parent, style); 
	}

}
