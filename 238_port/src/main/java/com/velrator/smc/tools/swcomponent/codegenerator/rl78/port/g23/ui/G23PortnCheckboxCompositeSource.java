/*
 * Keeps PortnCheckboxCompositeSource's handling of the given Allocatable and overrides only
 * createCompositeInternal, which builds a fresh G23PortnCheckboxComposite on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23PortnCheckboxCompositeSource extends
		PortnCheckboxCompositeSource {

	public G23PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23PortnCheckboxComposite(parent,style);
	}
}
