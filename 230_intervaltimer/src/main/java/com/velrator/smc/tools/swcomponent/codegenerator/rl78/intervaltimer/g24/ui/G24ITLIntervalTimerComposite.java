/*
 * Gives the G24 ITL interval timer panel its own type; all of its behaviour comes from
 * AbstractITLIntervaltimerComposite, which receives the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractITLIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ITLIntervalTimerComposite extends AbstractITLIntervaltimerComposite {

	public G24ITLIntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}

}
