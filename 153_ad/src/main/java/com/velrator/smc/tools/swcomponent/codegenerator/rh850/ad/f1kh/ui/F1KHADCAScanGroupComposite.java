package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Scan group UI composite.
 * 
 */
public class F1KHADCAScanGroupComposite extends AbstractADCAScanGroupComposite {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent composite.
	 * @param style
	 *            composite style.
	 */
	public F1KHADCAScanGroupComposite(final Composite parent, final int style) {
		// All layout comes from the base class. This type is what F1KHADCAScanGroupSource creates.
		super(parent, style);
	}

}
