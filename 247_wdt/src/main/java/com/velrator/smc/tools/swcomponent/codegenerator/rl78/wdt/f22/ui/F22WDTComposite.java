/*
 * SWT settings composite for the F22 watchdog; it adds nothing to WDTComposite beyond its
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class F22WDTComposite extends WDTComposite {

	public F22WDTComposite(Composite parent, int style) {
		super(parent, style);
	}
}
