/*
 * Passes the given Allocatable to PortCompositeSource and overrides only the factory step, so each
 * createCompositeInternal call builds a new G23PortComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23PortCompositeSource extends PortCompositeSource {

	public G23PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23PortComposite(parent,style);
	}
}
