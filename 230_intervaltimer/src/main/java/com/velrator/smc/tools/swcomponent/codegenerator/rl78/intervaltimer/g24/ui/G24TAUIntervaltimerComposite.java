/*
 * Gives the G24 TAU interval timer panel its own type; all of its behaviour comes from
 * AbstractTAUIntervaltimerComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

	public G24TAUIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
	}

}
