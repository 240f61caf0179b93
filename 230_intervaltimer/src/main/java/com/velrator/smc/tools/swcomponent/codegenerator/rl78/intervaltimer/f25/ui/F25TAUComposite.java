/*
 * Settings panel for the F25 TAU interval timer, relying entirely on the shared TAU interval timer
 * panel it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class F25TAUComposite extends AbstractTAUIntervaltimerComposite {
	
	public F25TAUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
