/*
 * Factory for the slave panel. It overrides only the panel choice of SlaveCompositeSource, so each
 * createCompositeInternal call returns a new F22TAUSlaveComosite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUSlaveComositeSource extends SlaveCompositeSource {

	public F22TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22TAUSlaveComosite(parent,style);
	}

}
