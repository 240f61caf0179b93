/*
 * Panel for this device's CMT settings; it adds nothing and takes all its layout and behaviour
 * from RX71MCMTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCMTComposite extends RX71MCMTComposite {

	public RX64MCMTComposite(Composite parent, int style) {
		super(parent, style);
	}

}
