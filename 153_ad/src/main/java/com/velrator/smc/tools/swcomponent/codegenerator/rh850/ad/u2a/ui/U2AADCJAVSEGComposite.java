/*
 * Panel for an AVSEG child of the ADC; all content comes from AbstractADCAVSEGComposite, and the
 * constructor only passes parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCAVSEGComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AADCJAVSEGComposite extends AbstractADCAVSEGComposite {

	public U2AADCJAVSEGComposite(Composite parent, int style) {
		super(parent, style);
	}
}
