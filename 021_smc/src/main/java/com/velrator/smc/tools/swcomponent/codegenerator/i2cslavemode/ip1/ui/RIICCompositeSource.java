/*
 * Supplies the settings panel for an allocatable. The base class is built from the allocatable,
 * and createCompositeInternal creates an RIICComposite on the given SWT parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RIICCompositeSource extends AbstractCompositeSource {

	public RIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RIICComposite(parent, style);
	}
}
