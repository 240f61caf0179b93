/*
 * Composite source for TAU slave channels that builds a G22TAUSlaveComosite page; the allocatable
 * is passed unchanged to SlaveCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22TAUSlaveComositeSource extends SlaveCompositeSource{

	public G22TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call creates a new page on the given parent, with the given SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G22TAUSlaveComosite(parent,style);
	}

}
