/*
 * Supplies the U2B master composite: the inherited source keeps the allocatable, and
 * createCompositeInternal returns a new U2BMasterComosite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BMasterComositeSource extends MasterCompositeSource {

	public U2BMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Create the master composite.
	 *
	 * @param parent input parent composite.
	 * @param style input style
	 * @return composite 
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a fresh composite; nothing is cached here.
		return new U2BMasterComosite(parent,style);
	}
}
