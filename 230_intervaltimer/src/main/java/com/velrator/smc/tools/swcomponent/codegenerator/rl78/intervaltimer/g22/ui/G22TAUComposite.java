package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite for the TAU interval timer in RL78G22, kept as its own class so
 * the TAU module is distinguished from the ITL module.
 */
public class G22TAUComposite extends AbstractTAUIntervaltimerComposite {

	/**
	 * Adds nothing; all widgets and bindings come from the TAU base class.
	 */
	public G22TAUComposite(Composite parent, int style) {
		super(parent, style);
	}

}
