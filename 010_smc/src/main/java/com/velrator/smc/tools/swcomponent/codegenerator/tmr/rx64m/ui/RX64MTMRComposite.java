/*
 * Declares only a constructor that passes parent and style to TMRComposite, adding no widgets or
 * behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MTMRComposite extends TMRComposite {

	public RX64MTMRComposite(Composite parent, int style) {
		super(parent,style);
	}
}
