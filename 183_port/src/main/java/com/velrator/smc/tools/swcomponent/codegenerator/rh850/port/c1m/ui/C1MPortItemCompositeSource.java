/*
 * Builds the C1M per-pin panel by overriding createCompositeInternal to return a
 * C1MPortItemComposite. It extends PortCompositeSource rather than a pin-specific source, so all
 * its other behaviour is that of the port-level source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MPortItemCompositeSource extends PortCompositeSource{

	public C1MPortItemCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MPortItemComposite(parent, style);
	}
}
