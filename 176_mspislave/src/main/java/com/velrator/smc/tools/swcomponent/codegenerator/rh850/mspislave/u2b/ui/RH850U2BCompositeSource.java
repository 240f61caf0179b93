/*
 * Supplies the U2B settings panel while keeping the inherited MspiSlaveLayoutSource behaviour. The
 * only change is that createCompositeInternal returns an RH850U2BComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Generic U2B CompositeSource Extends IP1 CompositeSource.
 *
 */
public class RH850U2BCompositeSource extends MspiSlaveLayoutSource {

	public RH850U2BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		// Each call builds a new panel on the given parent with the given style.
		return new RH850U2BComposite(parent, style);
	}
	

}
