/*
 * Panel for this device's CMTW settings; it adds nothing and inherits everything from
 * RX71MCMTWComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCMTWComposite extends RX71MCMTWComposite {

	public RX64MCMTWComposite(Composite parent, int style) {
		super(parent, style);
	}

}
