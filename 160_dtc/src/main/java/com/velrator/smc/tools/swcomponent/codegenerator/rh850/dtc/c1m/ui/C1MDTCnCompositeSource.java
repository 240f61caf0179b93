/*
 * Supplies the page for one C1M DTC channel: the channel allocatable goes to the base class, and
 * createCompositeInternal makes a C1MDTCnComposite in the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Composite source for C1M DTC channel
 * 
 */
public class C1MDTCnCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor
	 * 
	 * @param allocatable - DTC channel allocatable
	 */
	public C1MDTCnCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// C1MDTCComposite.addDTCChannelUI builds this source for each C1MDTCn child and calls
		// createComposite on it.
		return new C1MDTCnComposite(parent, style); 
	}

}
