/*
 * Supplies the plain IP1 ICU panel. The inherited source machinery calls createCompositeInternal,
 * which returns an ICUComposite without nesting any child panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ICUCompositeSource extends AbstractCompositeSource {
	public ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ICUComposite(parent, style);
	}
}
