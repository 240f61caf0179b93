/*
 * Virtual channel panel for S1S4 devices. It keeps all the behaviour of the inherited virtual
 * channel composite and only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4ADCAVirtualChannelComposite extends AbstractADCAVirtualChannelComposite {

	public S1S4ADCAVirtualChannelComposite(Composite parent, int style) {
		super(parent, style);
	}

}
