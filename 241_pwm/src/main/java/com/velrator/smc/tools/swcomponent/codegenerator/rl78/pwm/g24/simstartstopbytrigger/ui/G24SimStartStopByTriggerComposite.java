/*
 * Gives the G24 variant its own type for the start/stop-by-trigger page, with all behaviour
 * inherited unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui.SimStartStopByTriggerComposite;

import org.eclipse.swt.widgets.Composite;

public class G24SimStartStopByTriggerComposite extends SimStartStopByTriggerComposite {

	public G24SimStartStopByTriggerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
