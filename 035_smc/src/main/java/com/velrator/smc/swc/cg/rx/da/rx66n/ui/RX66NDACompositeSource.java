/*
 * Supplies the RX66N DA settings panel through the DA1B composite source: the allocatable is
 * passed to the base source unchanged, and each composite request creates a new RX66NDAComposite.
 */
package com.velrator.smc.swc.cg.rx.da.rx66n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DA composite source
 */
public class RX66NDACompositeSource extends DA1BCompositeSource {

	/**
	 * Constructor
	 */
	public RX66NDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// A new instance is built for each call with the caller's parent and style.
		return new RX66NDAComposite(parent, style);
	}
}
