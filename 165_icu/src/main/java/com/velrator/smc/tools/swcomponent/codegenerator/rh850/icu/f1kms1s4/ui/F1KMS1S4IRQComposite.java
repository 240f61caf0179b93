/*
 * Gives the F1KMS1S4 device its own interrupt-pin panel type, reusing the base INTP layout and
 * bindings unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.IRQComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4IRQComposite extends IRQComposite {

	public F1KMS1S4IRQComposite(Composite parent, int style) {
		super(parent, style);
	}
}
