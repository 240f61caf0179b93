package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
* part for the interval timer options for TAU Timer Array unit 
*/

public class F23F24TAUComposite extends AbstractTAUIntervaltimerComposite {
	
/**
 * Adds nothing to the shared TAU interval-timer composite; all widgets and behaviour come from the
 * superclass.
 */
public F23F24TAUComposite(Composite parent, int style) {
	super(parent, style);
}

}
