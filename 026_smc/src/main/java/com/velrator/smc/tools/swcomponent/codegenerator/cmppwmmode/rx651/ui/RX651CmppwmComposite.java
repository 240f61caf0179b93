/*
 * Settings panel variant for channel 6. It removes the external clock group and derives pin
 * availability flags from the package pin count: 100 pins drop IOC and IOD, and 64 pins also drop
 * IO3B and IO3D.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651CmppwmComposite extends CmppwmComposite {

	public RX651CmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateExtClk() {
		if ("6".equals(channel)) {
			// Disposing the widget removes grpDCMset from the panel for channel 6; other channels
			// keep it, and the inherited updateExtClk is not called.
			this.grpDCMset.dispose();
		}
	}

	@Override
	protected void setNonexistPin(IPlatform iplatform) {
		if ("6".equals(channel)) {
			if (100 == pinCount) {
				noIOD = true;
				noIOC = true;
			} else if (64 == pinCount) {
				noIOD = true;
				noIOC = true;
				noIO3D = true;
				noIO3B = true;
			}
		}
	}

}
