/*
 * Supplies the G23 slave settings page. The base SlaveCompositeSource keeps the allocatable, and
 * createCompositeInternal returns a new G23TAUSlaveComosite for the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23TAUSlaveComositeSource extends SlaveCompositeSource {

	public G23TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23TAUSlaveComosite(parent, style);
	}

}
