/*
 * RX23E-A SSM DSAD settings panel. When the device ID has 'S' at index 8, it disposes the
 * grpInterSync group before the base UI setup runs, using the same test as RX23EASSM.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.SSMDSADComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EASSMComposite extends SSMDSADComposite {

	public RX23EASSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		String device = Constants.getPlatform(getAllocatable().getProject()).getId();
		if ("S".equals(device.substring(8, 9))) {
			grpInterSync.dispose();
		}
		super.initializeUI();
	}
}
