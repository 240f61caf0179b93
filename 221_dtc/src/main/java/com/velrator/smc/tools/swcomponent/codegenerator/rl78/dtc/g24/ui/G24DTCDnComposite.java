/*
 * Subclasses DTCDnComposite without adding anything, and forwards the SWT parent and style to its
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

public class G24DTCDnComposite extends DTCDnComposite {

	public G24DTCDnComposite(Composite parent, int style) {
		super(parent, style);
	}

}
