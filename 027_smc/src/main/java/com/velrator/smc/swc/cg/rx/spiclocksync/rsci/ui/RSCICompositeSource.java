/*
 * Factory for the RSCI settings panel: the base source keeps the allocatable, and each request for
 * a composite yields an RSCIComposite placed under the given parent with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rsci.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RSCICompositeSource extends AbstractCompositeSource {
	/**
	 * Create a RSCICompositeSource(Factory).
	 * 
	 * @param allocatalbe
	 *            the allocatable instance
	 */
	public RSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Create UI composite.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call constructs a new composite, which builds its own groups and widgets in its
		// constructor.
		return new RSCIComposite(parent, style);
	}
}
