/*
 * Settings panel for the F25 TRJ timer mode, relying entirely on the TRJ timer mode panel it
 * extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeComposite;

import org.eclipse.swt.widgets.Composite;

public class F25TRJTimerModeComposite extends TRJTimerModeComposite {

	public F25TRJTimerModeComposite(Composite parent, int style) {
		super(parent, style);
	}

}
