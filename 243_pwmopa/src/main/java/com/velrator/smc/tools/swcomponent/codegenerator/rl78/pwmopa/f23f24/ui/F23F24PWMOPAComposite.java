/*
 * Supplies the PWMOPA settings panel for this device group; it only passes the parent and style to
 * the shared composite and changes nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.AbstractPWMOPAComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24PWMOPAComposite extends AbstractPWMOPAComposite {

	/**
	 * Create the composite.
	 */
	public F23F24PWMOPAComposite(Composite parent, int style) {
		super(parent, style);
	}
}
