/*
 * Normal-mode settings panel that keeps the parent composite but disposes both interrupt label and
 * combo pairs right after the parent has built them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MNMComposite extends NMComposite {

	public RX64MNMComposite(Composite parent, int style) {
		super(parent, style);
		// Disable Int
		lblNMInt1.dispose();
		cmbNMInt1.dispose();

		lblNMInt2.dispose();
		cmbNMInt2.dispose();
	}

}
