/*
 * Provides the RX64M phase-counting settings panel, which reuses the inherited PCMComposite
 * behaviour without changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui.PCMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MPCMComposite extends PCMComposite {

	public RX64MPCMComposite(Composite parent, int style) {
		super(parent, style);
	}
}
