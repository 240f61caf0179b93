/*
 * Factory used by the RX660 allocatable's initializeComposite; each call to
 * createCompositeInternal builds a new RX660POEComposite with the given SWT parent and style.
 */
package com.velrator.smc.swc.cg.rx.poe.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660POECompositeSource extends AbstractCompositeSource {

	public RX660POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX660POEComposite(parent, style);
	}

}
