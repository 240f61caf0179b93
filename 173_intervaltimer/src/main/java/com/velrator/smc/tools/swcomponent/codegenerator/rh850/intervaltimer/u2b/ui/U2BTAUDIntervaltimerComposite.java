/*
 * SWT composite for the U2B TAUD interval timer that adds nothing to IntervaltimerComposite, only
 * forwarding parent and style to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDIntervaltimerComposite extends IntervaltimerComposite {

	public U2BTAUDIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
