/*
 * Composite source for the G23 REMC settings page; it inherits the allocatable wiring from
 * REMCCompositeSource and changes only which panel class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.ui.REMCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23REMCCompositeSource extends REMCCompositeSource {

	public G23REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Called with the SWT parent and style to build the G23 panel.
		return new G23REMCComposite(parent, style);
	}

}
