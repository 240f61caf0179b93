package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * ADCA virtual channel composite.
 * 
 */
public class F1KHADCAVirtualChannelComposite extends AbstractADCAVirtualChannelComposite {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent composite.
	 * @param style
	 *            composite style.
	 */
	public F1KHADCAVirtualChannelComposite(final Composite parent, final int style) {
		// All layout comes from the base class. This type is what F1KHADCAVirtualChannelSource
		// creates.
		super(parent, style);
	}

}
