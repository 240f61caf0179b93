/*
 * Panel for the L23 LCD settings; it adds nothing to LCDComposite and only passes parent and style
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui.LCDComposite;

import org.eclipse.swt.widgets.Composite;

public class L23LCDComposite extends LCDComposite {

	public L23LCDComposite(Composite parent, int style) {
		super(parent, style);
	}

}
