/*
 * Composite source whose createCompositeInternal builds G24DTCDnComposite instead of the base
 * widget. The allocatable is passed on to DTCDnCompositeSource unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24DTCDnCompositeSource extends DTCDnCompositeSource {

	public G24DTCDnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Receives the SWT parent and style from the base source and returns the G24 widget typed as
	 * AbstractComposite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24DTCDnComposite(parent, style);
	}

}
