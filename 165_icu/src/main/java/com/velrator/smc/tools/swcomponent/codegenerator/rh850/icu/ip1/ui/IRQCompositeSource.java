/*
 * Supplies the plain IP1 interrupt-pin panel. The inherited source machinery calls
 * createCompositeInternal, which returns an IRQComposite without nesting any child panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IRQCompositeSource extends AbstractCompositeSource {
	public IRQCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IRQComposite(parent, style);
	}
}
