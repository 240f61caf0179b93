/*
 * Gives the F1KMS1S4 device its own ICU settings panel type, reusing the base NMI layout and
 * bindings unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KMS1S4ICUComposite extends ICUComposite {

	public F1KMS1S4ICUComposite(Composite parent, int style) {
		super(parent, style);
	}
}
