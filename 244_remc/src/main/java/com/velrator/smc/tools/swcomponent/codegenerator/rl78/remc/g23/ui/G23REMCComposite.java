/*
 * Adds nothing to the REMCComposite it extends, so G23 uses the shared REMC panel layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1.ui.REMCComposite;

import org.eclipse.swt.widgets.Composite;

public class G23REMCComposite extends REMCComposite {

	public G23REMCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
