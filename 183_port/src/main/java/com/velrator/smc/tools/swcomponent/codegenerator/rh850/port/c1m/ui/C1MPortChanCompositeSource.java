/*
 * Supplies the C1M channel panel. All PortChanCompositeSource logic is kept, and only
 * createCompositeInternal is overridden, so it builds a C1MPortChanComposite with its three-level
 * drive-strength combo instead of the default panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MPortChanCompositeSource extends PortChanCompositeSource{

	public C1MPortChanCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MPortChanComposite(parent, style);
	}
}
