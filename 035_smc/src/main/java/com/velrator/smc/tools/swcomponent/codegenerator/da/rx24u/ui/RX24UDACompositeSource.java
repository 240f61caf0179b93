/*
 * Factory that hands the RX24U DA panel to the shared composite-source machinery, passing the
 * allocatable up to AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of RX24U DA UI Composite.
 */
public class RX24UDACompositeSource extends AbstractCompositeSource {

	/**
	 * @param allocatalbe
	 */
	public RX24UDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a fresh RX24UDAComposite under the given parent with the given SWT
		// style bits.
		return new RX24UDAComposite(parent, style);
	}

}
