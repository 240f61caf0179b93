/*
 * Factory for the C1M port-level panel. It keeps PortCompositeSource's behaviour and overrides
 * only createCompositeInternal, which returns a C1MPortComposite built with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MPortCompositeSource extends PortCompositeSource{

	public C1MPortCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MPortComposite(parent, style);
	}
}
