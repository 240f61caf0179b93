/*
 * Creates the F22Rlin3Composite panel. createCompositeInternal, its only override, builds the
 * panel with the given parent and style, while the allocatable is passed to
 * AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22Rlin3CompositeSource extends AbstractCompositeSource {

	public F22Rlin3CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22Rlin3Composite(parent,style);
	}

}
