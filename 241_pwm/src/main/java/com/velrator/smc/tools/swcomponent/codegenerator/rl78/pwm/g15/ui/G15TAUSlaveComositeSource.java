/*
 * A factory for the G15 TAU slave settings panel: createCompositeInternal returns a new
 * G15TAUSlaveComosite under the given parent with the given style, in place of the panel
 * SlaveCompositeSource would build.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15TAUSlaveComositeSource extends SlaveCompositeSource {

	public G15TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G15TAUSlaveComosite(parent, style);
	}
}
