/*
 * Supplies the G22 TAU settings panel: createCompositeInternal builds a G22TAUPulseOutputComposite
 * on the given parent and style, and all other behavior comes from PulseOutputCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22TAUPulseOutputCompositeSource extends PulseOutputCompositeSource {

	public G22TAUPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new G22TAUPulseOutputComposite(parent, style);
	}

}
