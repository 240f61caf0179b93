package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCDiagScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Class AbstractADCDiagScanGroupCompositeIP5 used to Basic Information of
 * Diagnostic Group (IP Version 5)
 * 
 */
public class AbstractADCDiagScanGroupCompositeIP5 extends AbstractADCDiagScanGroupComposite {

	/**
	 * The constructor only forwards parent and style to the IP4 diagnostic scan group base.
	 */
	public AbstractADCDiagScanGroupCompositeIP5(Composite parent, int style) {
		super(parent, style);
	}

}
