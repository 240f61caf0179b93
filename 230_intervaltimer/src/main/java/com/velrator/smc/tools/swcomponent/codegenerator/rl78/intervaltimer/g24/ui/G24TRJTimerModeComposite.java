/*
 * Gives the G24 TRJ timer mode panel its own type; all of its behaviour comes from
 * TRJTimerModeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TRJTimerModeComposite extends TRJTimerModeComposite {

	public G24TRJTimerModeComposite(Composite parent, int style) {
		super(parent, style);
	}

}
