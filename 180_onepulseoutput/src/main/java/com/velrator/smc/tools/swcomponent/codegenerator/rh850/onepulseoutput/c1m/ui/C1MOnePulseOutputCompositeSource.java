/*
 * Plugs the C1M panel into the inherited composite source. The constructor passes the allocatable
 * up unchanged, and createCompositeInternal builds a C1MOnePulseOutputComposite instead of the
 * base panel, so the option-dependent groups can be hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MOnePulseOutputCompositeSource extends OnePulseOutputCompositeSource{

	public C1MOnePulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MOnePulseOutputComposite(parent, style);
	}
}
