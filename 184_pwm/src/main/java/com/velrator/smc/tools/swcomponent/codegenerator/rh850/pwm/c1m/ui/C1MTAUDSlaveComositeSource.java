/*
 * Supplies the C1M TAUD slave panel. The Allocatable goes to SlaveCompositeSource, and each
 * composite request returns a C1MTAUDSlaveComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDSlaveComositeSource extends SlaveCompositeSource {

	

	public C1MTAUDSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new slave composite on each call, with the parent and style passed through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MTAUDSlaveComosite(parent, style);
	}

}
