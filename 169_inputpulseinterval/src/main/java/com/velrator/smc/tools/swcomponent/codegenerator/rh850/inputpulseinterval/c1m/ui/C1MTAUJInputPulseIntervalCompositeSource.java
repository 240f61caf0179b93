/*
 * Composite source for the C1M TAUJ variant. It extends the ip2 source, whereas the TAUD source
 * extends the ip1 one, and overrides only panel creation so that the C1M TAUJ composite is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputPulseIntervalCompositeSource extends InputPulseIntervalCompositeSource {

	public C1MTAUJInputPulseIntervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MTAUJInputPulseIntervalComposite(parent, style);
	}

}
