/*
 * Supplies this variant's interval timer settings panel; all widget behaviour comes from
 * AbstractTAUIntervaltimerComposite, since the constructor only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class L23TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

	public L23TAUIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
