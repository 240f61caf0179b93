/*
 * Passes the Allocatable to the inherited MSPI master layout source and supplies RH850U2BComposite
 * as the panel it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class RH850U2BCompositeSource extends MspiMasterLayoutSource{

	public RH850U2BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new panel, with idx forwarded as its SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int idx) {
		return new RH850U2BComposite( parent, idx ) ;
	}
}
