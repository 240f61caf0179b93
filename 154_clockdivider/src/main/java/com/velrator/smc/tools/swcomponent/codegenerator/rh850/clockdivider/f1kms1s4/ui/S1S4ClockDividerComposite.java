/*
 * Reuses the shared clock divider composite unchanged, adding no behaviour of its own, so that
 * this device group has its own composite type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui.ClockDividerComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4ClockDividerComposite extends ClockDividerComposite {

	public S1S4ClockDividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
