/*
 * Supplies the RX23EB settings panel: the allocatable goes to AbstractCompositeSource, and each
 * request for a panel builds a new RX23EBComposite.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/** Class RX23EBCompositeSource.
 * 
 *
 */
public class RX23EBCompositeSource extends AbstractCompositeSource {

	/** Constructor with parameter.
	 * 
	 * @param allocatable
	 */
	public RX23EBCompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		// A new composite is returned on every call, with parent and style passed through
		// unchanged.
		return new RX23EBComposite(parent, style);
	}

}
