/*
 * Factory that supplies the RX64M DA panel through DACompositeSource; RX64MDA creates it in
 * initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.ui.DACompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of RX64M DA UI Composite.
 */
public class RX64MDACompositeSource extends DACompositeSource {

	/**
	 * @param allocatalbe
	 */
	public RX64MDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new RX64MDAComposite with the caller's parent and SWT style.
		return new RX64MDAComposite(parent, style);
	}

}
