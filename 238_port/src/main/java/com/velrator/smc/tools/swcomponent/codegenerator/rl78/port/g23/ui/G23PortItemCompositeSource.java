/*
 * Reuses PortCompositeSource with the given Allocatable and overrides only the factory, so
 * createCompositeInternal returns a new G23PortItemComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23PortItemCompositeSource extends PortCompositeSource {

	public G23PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23PortItemComposite(parent, style);
	}

}
