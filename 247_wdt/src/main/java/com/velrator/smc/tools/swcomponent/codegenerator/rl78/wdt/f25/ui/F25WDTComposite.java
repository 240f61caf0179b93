/*
 * Settings panel for the F25 watchdog; it only passes its arguments to WDTComposite and adds no
 * behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class F25WDTComposite extends WDTComposite {

	public F25WDTComposite(Composite parent, int style) {
		super(parent, style);
	}
}
