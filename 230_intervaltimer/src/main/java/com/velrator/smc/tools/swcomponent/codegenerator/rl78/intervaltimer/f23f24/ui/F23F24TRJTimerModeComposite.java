package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeComposite;

import org.eclipse.swt.widgets.Composite;

/**
* part for the interval timer options for TRJ timer
*/

public class F23F24TRJTimerModeComposite extends TRJTimerModeComposite {
	/**
	 * Passes straight to the shared TRJ timer-mode composite; this subclass adds no widgets of its
	 * own.
	 */
	public F23F24TRJTimerModeComposite(Composite parent, int style) {
		super(parent, style);
	}
}
