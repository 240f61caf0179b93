/*
 * Port-enable checkbox panel for C1M; it adds no fields or overrides and defers entirely to
 * PortnCheckboxComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MPortnCheckboxComposite extends PortnCheckboxComposite{

	public C1MPortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}
	

}
