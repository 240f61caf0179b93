/*
 * Creates the C1M checkbox panel. All PortnCheckboxCompositeSource behaviour is inherited, and
 * createCompositeInternal is overridden only so that the returned widget is a
 * C1MPortnCheckboxComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MPortnCheckboxCompositeSource extends PortnCheckboxCompositeSource{

	public C1MPortnCheckboxCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MPortnCheckboxComposite(parent,style);
	}

}
