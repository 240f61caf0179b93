/*
 * Subclasses DTCComposite without adding anything of its own, and passes the SWT parent and style
 * straight to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

public class G24DTCComposite extends DTCComposite {

	public G24DTCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
