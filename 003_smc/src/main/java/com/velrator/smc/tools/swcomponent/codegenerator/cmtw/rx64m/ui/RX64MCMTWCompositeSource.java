/*
 * Supplies the CMTW settings panel for one allocatable. It keeps all of CMTWCompositeSource and
 * overrides only the factory step, so the panel built is this device's own type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCMTWCompositeSource extends CMTWCompositeSource {

	public RX64MCMTWCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new RX64MCMTWComposite on each call, passing parent and style to its constructor
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX64MCMTWComposite(parent, style);
	}
}
