/*
 * Creates G22TAUSlaveComosite panels for a slave allocatable, forwarding parent and style, and
 * otherwise keeps SlaveCompositeSource behavior unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22TAUSlaveComositeSource extends SlaveCompositeSource {

	public G22TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new G22TAUSlaveComosite(parent, style);
	}

}
