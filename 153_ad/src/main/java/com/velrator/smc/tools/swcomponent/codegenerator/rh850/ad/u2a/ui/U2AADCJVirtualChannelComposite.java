/*
 * Panel for a virtual channel of the ADC; all content comes from
 * AbstractADCVirtualChannelComposite, and the constructor only passes its arguments through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AADCJVirtualChannelComposite extends AbstractADCVirtualChannelComposite {

	public U2AADCJVirtualChannelComposite(Composite parent, int style) {
		super(parent, style);
	}
}
