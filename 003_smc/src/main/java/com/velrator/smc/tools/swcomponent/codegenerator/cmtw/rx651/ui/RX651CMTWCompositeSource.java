/*
 * Supplies the CMTW settings panel for this device. It extends CMTWCompositeSource directly and
 * builds RX651CMTWComposite, which hides the widgets for options masked on small packages.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651CMTWCompositeSource extends CMTWCompositeSource {

	public RX651CMTWCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	/**
	 * Builds a new RX651CMTWComposite on each call, passing parent and style through unchanged.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX651CMTWComposite(parent, style);
	}

}
