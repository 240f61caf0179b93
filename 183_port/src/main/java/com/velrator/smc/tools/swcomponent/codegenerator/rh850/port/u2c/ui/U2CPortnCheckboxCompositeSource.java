/*
 * Supplies a U2CPortnCheckboxComposite through PortnCheckboxCompositeSource. The constructor
 * forwards its Allocatable unchanged, and the overridden hook only chooses which composite class
 * is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CPortnCheckboxCompositeSource extends
		PortnCheckboxCompositeSource {

	public U2CPortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// U2CPortnCheckboxComposite only forwards its parent and style to PortnCheckboxComposite,
		// so the widget built here behaves like the base checkbox composite.
		return new U2CPortnCheckboxComposite(parent, style);
	}

}
