/*
 * SWT composite for the U2A TAUD interval timer that adds nothing to IntervaltimerComposite, only
 * forwarding parent and style to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ATAUDIntervaltimerComposite extends IntervaltimerComposite {

	public U2ATAUDIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
