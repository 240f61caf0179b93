/*
 * Input-pulse-interval panel for F1KH that adds nothing to the inherited layout; it only forwards
 * the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHinputpulseintervalComposite extends InputpulseintervalComposite {

	public F1KHinputpulseintervalComposite(Composite parent, int style) {
		super(parent, style);
	}

}
